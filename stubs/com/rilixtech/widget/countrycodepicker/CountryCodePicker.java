// Stand-in for the country code picker library (not served). Its countries come from the strings
// whose ids app.countrypicker.CountryResourceIds holds (ISO code, English name, dialling code).
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.countrypicker.CountryResourceIds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountryCodePicker extends TextView {
    private final List<String[]> countries = new ArrayList<>();
    private String[] selected;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The picker's own XML attributes are not read, so every country is offered and the first
        // is selected, whereas the library applies attributes such as a default country code.
        setCustomMasterCountries(null);
        setOnClickListener(v -> {
            String[] names = new String[countries.size()];
            for (int i = 0; i < names.length; i++) names[i] = countries.get(i)[1] + " (+" + countries.get(i)[2] + ")";
            new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(CountryResourceIds.select_country))
                    .setItems(names, (dialog, which) -> select(countries.get(which)))
                    .show();
        });
    }

    /** Offers only the countries whose ISO codes are in the comma-separated list (all when null). */
    public void setCustomMasterCountries(String codes) {
        List<String> wanted = codes == null ? null : Arrays.asList(codes.toLowerCase().split("\\s*,\\s*"));
        countries.clear();
        try {
            for (Field field : CountryResourceIds.class.getFields()) {
                String name = field.getName();
                if (!name.startsWith("country_") || !name.endsWith("_name")) continue;
                String base = name.substring(0, name.length() - "_name".length());
                String[] country = {
                        getResources().getString(CountryResourceIds.class.getField(base + "_code").getInt(null)),
                        getResources().getString(field.getInt(null)),
                        getResources().getString(CountryResourceIds.class.getField(base + "_number").getInt(null))};
                if (wanted == null || wanted.contains(country[0])) countries.add(country);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (!countries.isEmpty()) select(countries.get(0));
    }

    /** Selects the first offered country with this dialling code. */
    public void setCountryForPhoneCode(int phoneCode) {
        for (String[] country : countries) {
            if (country[2].equals(String.valueOf(phoneCode))) {
                select(country);
                return;
            }
        }
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selected[2];
    }

    private void select(String[] country) {
        selected = country;
        setText(country[0].toUpperCase() + " +" + country[2]);
    }
}
