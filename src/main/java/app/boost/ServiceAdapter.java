/*
 * Binds a list of api services to RecyclerView rows showing minimum amount, credit price and a
 * type label mapped from the category string. Tapping a row first passes its position to the
 * listener, then marks it as selected, so the old and new rows rebind and only the selected one
 * gets the darker background. The list is held by reference, so the caller must notify after
 * changing it.
 */
package app.boost;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetec.likers.R;
import com.talbetec.likers.api;

import java.util.ArrayList;

// OLUSTURULAN RECYCLERVIEW İÇİN - ADAPTER OLUŞTURULUYOR
public class ServiceAdapter extends RecyclerView.Adapter{
    public LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    public ArrayList<api> services = new ArrayList<>();

    public Context context;

    /**
     * -1 means no row is selected yet.
     */
    public int currentPosition = -1;
    public int previousPosition = -1;

    // CUSTOM PARAMS FOR CLICKED METHOD
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ServiceAdapter(ArrayList<api> services, Context context, OnItemClickListener listener){
        this.services = services;
        this.context = context;
        this.listener = listener;
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView amountText;
        public TextView creditText;
        public TextView typeText;
        public ConstraintLayout rowLayout;

        // OnItemClick için params
        public OnItemClickListener listener;

        public ServiceViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            amountText = itemView.findViewById(R.id.textView13);
            creditText = itemView.findViewById(R.id.textView16);
            typeText = itemView.findViewById(R.id.textView12);
            rowLayout = itemView.findViewById(R.id.constraintlay1);
            this.listener = listener;
            // Routes item clicks to this holder's own onClick.
            itemView.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            Log.d("deneclick", "clicked" + String.valueOf(getAdapterPosition()));
            // The listener runs before the selection fields change, so code it calls sees the
            // previous selection.
            listener.onItemClick(getAdapterPosition());
            previousPosition = currentPosition;
            currentPosition = getAdapterPosition();
            // Example: clicking row 2 then row 5 leaves previousPosition 2 and currentPosition 5;
            // both rebind, row 2 turns light and row 5 dark.
            notifyItemChanged(previousPosition);
            notifyItemChanged(currentPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);
        // Passing parent with attach false gives the row the list's layout params without adding
        // it twice.
        View view = inflater.inflate(R.layout.list_satir_servis, parent, false);
        return new ServiceViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder myHolder = (ServiceViewHolder) holder;

        // PULLING DATAS FROM INNER LISTS
        myHolder.amountText.setText(services.get(position).getKat_minadet());
        // valueOf turns the credit into text whatever its type, unlike the amount, which is set
        // directly.
        myHolder.creditText.setText(String.valueOf(services.get(position).getKat_minkredi()));

        // DURUMA GÖRE TÜR BAŞLIKLARININ YAZILMASI
        if (services.get(position).getKat_satilan().equals("Beğeni")) {
            myHolder.typeText.setText("LIKES");
        } else if (services.get(position).getKat_satilan().equals("Takipçi")) {
            myHolder.typeText.setText("FOLLOWERS");
        } else if (services.get(position).getKat_satilan().equals("İzlenme")) {
            myHolder.typeText.setText("VIEWS");
        } else if (services.get(position).getKat_satilan().equals("Kaydet")) {
            myHolder.typeText.setText("SAVES");
        } else if (services.get(position).getKat_satilan().equals("Retweet")) {
            myHolder.typeText.setText("RETWEETS");
        }

        // CONDITION LIST COLOR CHANGE
        if (position == currentPosition) {
            myHolder.rowLayout.setBackgroundColor(Color.parseColor("#b4b4b4"));
        } else {
            myHolder.rowLayout.setBackgroundColor(Color.parseColor("#CDCCCC"));
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }
}
