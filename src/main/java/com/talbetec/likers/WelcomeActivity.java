/*
 * Shows a four-slide onboarding pager with a dot indicator, then hands off to the activation
 * screen. onCreate first reads the IsFirstTimeLaunch preference, and when it is false calls
 * launchActivation. The adapter inflates the layouts in slideLayouts. As the page changes, the
 * page listener and updateDots redraw the dots and swap the button text. Skip, and Next on the
 * last page, both end in launchActivation, which clears the flag, copies the incoming extras to
 * the activation activity and finishes this one.
 */
package com.talbetec.likers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.boost.PreferencesHelper;

public class WelcomeActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public SlidePagerAdapter pagerAdapter;
    public LinearLayout dotsLayout;
    /**
     * Rebuilt on every updateDots call, one TextView per slide.
     */
    public TextView[] dots;
    /**
     * Its length drives the adapter count, the dot count and the last-page test; the dot color
     * arrays are indexed by page, so each needs at least this many entries.
     */
    public int[] slideLayouts;
    public Button skipButton, nextButton;
    /**
     * Holds the IsFirstTimeLaunch flag, which onCreate reads and launchActivation clears.
     */
    public PreferencesHelper prefs;

    /**
     * Only onPageSelected reacts; the scroll callbacks are empty.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            onPageChanged(WelcomeActivity.this, position);

            // changing the next button text
            if (position == slideLayouts.length - 1) {
                // last page: show the start text and hide the skip button
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            } else {
                // still pages are left
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Static bridge the listener uses to redraw the dots for the selected page.
     */
    public static void onPageChanged(WelcomeActivity welcomeActivity, int position) {
        welcomeActivity.updateDots(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking for first time launch - before calling setContentView()
        //ilk yükleme kontrolü
        prefs = new PreferencesHelper(this);
        // The default true means that with no stored flag the slides are shown; after
        // launchActivation has stored false, later launches go to activation.
        if (!prefs.prefs.getBoolean("IsFirstTimeLaunch", true)) {
            launchActivation();
            finish();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout extend under the status bar with stable insets; paired with the
            // transparent status bar set below.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.activity_welcome);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        skipButton = (Button) findViewById(R.id.btn_skip);
        nextButton = (Button) findViewById(R.id.btn_next);

        // layouts of all welcome sliders
        slideLayouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3,
                R.layout.welcome_slide4
        };

        // adding bottom dots
        updateDots(0);
        // transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The system bar background flag is needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }

        // The adapter reads slideLayouts, so it is built only after the array is set above.
        pagerAdapter = new SlidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageListener);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishOnboarding(WelcomeActivity.this);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page
                // if last page home screen will be launched
                int current = viewPager.getCurrentItem() + 1;
                // With four slides, Next on page 2 gives current 3, which is below 4, so the pager
                // moves to page 3; on page 3 current is 4 and onboarding ends.
                if (current < slideLayouts.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    finishOnboarding(WelcomeActivity.this);
                }
            }
        });
    }

    /**
     * Static wrapper shared by the Skip button and the last-page Next button.
     */
    public static void finishOnboarding(WelcomeActivity welcomeActivity) {
        welcomeActivity.launchActivation();
    }

    public final void launchActivation() {
        // Stores false so later launches skip the slides; commit runs before the next activity
        // starts.
        prefs.editor.putBoolean("IsFirstTimeLaunch", false);
        prefs.editor.commit();
        Intent intent;
        intent = new Intent(WelcomeActivity.this, activation.class);
        // Each extra is copied from the intent that started this activity; absent string extras
        // pass on as null, and the long extras fall back to 1000, 5 and 0.
        intent.putExtra("satlink", getIntent().getStringExtra("satlink"));
        intent.putExtra("reklink", getIntent().getStringExtra("reklink"));
        intent.putExtra("reklimit", getIntent().getLongExtra("reklimit", 1000));
        intent.putExtra("useragreementlink", getIntent().getStringExtra("useragreementlink"));
        intent.putExtra("reklamtakibi", getIntent().getStringExtra("reklamtakibi"));
        intent.putExtra("policylink", getIntent().getStringExtra("policylink"));
        intent.putExtra("responsestr", getIntent().getStringExtra("responsestr"));

        intent.putExtra("hourlimit", getIntent().getLongExtra("hourlimit", 5));
        intent.putExtra("oduldurum", getIntent().getStringExtra("oduldurum"));
        intent.putExtra("gorevverme", getIntent().getStringExtra("gorevverme"));
        intent.putExtra("gorevvermelink", getIntent().getStringExtra("gorevvermelink"));
        intent.putExtra("removedcountries", getIntent().getStringExtra("removedcountries"));
        intent.putExtra("timelimit", getIntent().getLongExtra("timelimit", 0));
        startActivity(intent);
        // Finishing removes onboarding from the back stack, so Back from activation does not
        // return here.
        finish();
    }

    /**
     * Recreates every dot: each one gets the inactive color for currentPage, then the dot at
     * currentPage gets the active color. For page 2, dots 0, 1 and 3 use colorsInactive[2] and dot
     * 2 uses colorsActive[2].
     */
    public final void updateDots(int currentPage) {
        dots = new TextView[slideLayouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);

            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }
        // The guard skips the highlight when there are no slides.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    //Adapter
    public class SlidePagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Each page object returned by instantiateItem is the inflated View itself, so an
            // identity check is enough.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates with attachToRoot false and then adds the view itself, so the container
            // holds one view for each instantiated page.
            View view = inflater.inflate(slideLayouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the same view that instantiateItem added, dropping pages the pager no longer
            // keeps.
            container.removeView(view);
        }
    }
}
