/*
 * Turns flight search results into RecyclerView rows, in one-way or return form depending on the
 * journey type given to the constructor. For a return journey, the row at a position pairs the
 * outbound entry in data1 with the return entry in data3 at the same index. Airline logos are
 * loaded with Picasso from a fixed image folder, keyed by each entry's image name plus ".gif". A
 * demo image shows until the load completes. Tapping a row's card passes its position and both
 * lists to an optional listener. The row count comes from data1 alone.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.SolbeRa.Beans.Returnsearchfightbeans;
import com.SolbeRa.Beans.Searchfightbeans;
import com.SolbeRa.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchFlightAdapter extends RecyclerView.Adapter<SearchFlightAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Outbound flights; this list sets the row count and is read in both journey modes.
     */
    List<Searchfightbeans> data1;
    /**
     * Return legs, read only when the journey type is "2". The list must have an entry at every
     * position data1 has, or binding a return row throws IndexOutOfBoundsException.
     */
    List<Returnsearchfightbeans> data3;
    List<Integer> data2;
    /**
     * Read on every bind with equalsIgnoreCase, so it must not be null. Only "1" and "2" fill the
     * row.
     */
    String JourneyType;
    int Totalreturnpayable;
    private LayoutInflater layoutInflater;
    /**
     * Null until setListInteractionListener is called; while null, card taps are ignored.
     */
    private InteractionListener mListInteractionListener;


    /**
     * The card handler reads this field when the tap happens, so rows bound before this call still
     * reach the new listener.
     */
    public void setListInteractionListener(InteractionListener mListInteractionListener) {
        this.mListInteractionListener = mListInteractionListener;
    }

    /**
     * Keeps the caller's list references and the journey type; the type is fixed for the life of
     * the adapter.
     */
    public SearchFlightAdapter(Context mContext, ArrayList<Searchfightbeans> data1,ArrayList<Returnsearchfightbeans> data3,String JourneyType) {
        this.mContext = mContext;
        this.data1 = data1;
        this.data3 = data3;
        this.JourneyType = JourneyType;
        this.Totalreturnpayable = Totalreturnpayable;
        layoutInflater = (android.view.LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public SearchFlightAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_search_flight, parent, false);
        return new SearchFlightAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // "1": one-way journey, return section hidden
        if(JourneyType.equalsIgnoreCase("1")){
            // The return section shows in the layout, so a one-way row hides it.
            holder.liearreturntype.setVisibility(View.GONE);

            holder.origintext.setText(data1.get(position).getOrigin());
            holder.destinationtext.setText(data1.get(position).getDestination());
            holder.Airlinename.setText(data1.get(position).getAirlineName());
            // The fare is prefixed with the rupee string resource and a space, e.g. the resource
            // text, then " ", then 4500.
            holder.Pubpricetext.setText(mContext.getResources().getString(R.string.rupee) + " " + data1.get(position).getPublishedFare());
            holder.Islccttext.setText(data1.get(position).getIslcc());
            holder.duration.setText(data1.get(position).getDuration());
            holder.GSTAllowed.setText(data1.get(position).getGSTAllowed());
            holder.IsGSTMandatory.setText(data1.get(position).getIsGSTMandatory());
            holder.DepTime.setText(data1.get(position).getDepTime());
            holder.ArrTime.setText(data1.get(position).getArrTime());
            holder.AirlineCode.setText(data1.get(position).getAirlineCode());
            holder.FlightNumber.setText(data1.get(position).getFlightNumber());
            holder.FareClass.setText(data1.get(position).getFareClass());
            holder.Currency.setText(data1.get(position).getCurrency());

            // The URL is the image folder plus getAirimges() plus ".gif", e.g. an image name X
            // loads X.gif. The demo_user placeholder shows until Picasso finishes loading.
            Picasso.with(mContext).load("http://flights.example/flight/Images/flight/"+data1.get(position).getAirimges() + ".gif").placeholder(R.drawable.demo_user).into(holder.Airimage);

        // "2": return journey, both legs shown
        }else if(JourneyType.equalsIgnoreCase("2")){

            // Set explicitly so that the return section shows whatever visibility the holder had
            // before.
            holder.liearreturntype.setVisibility(View.VISIBLE);

            holder.origintext.setText(data1.get(position).getOrigin());
            holder.destinationtext.setText(data1.get(position).getDestination());
            holder.Airlinename.setText(data1.get(position).getAirlineName());
            holder.Pubpricetext.setText(mContext.getResources().getString(R.string.rupee) + " " + data1.get(position).getPublishedFare());
            holder.Islccttext.setText(data1.get(position).getIslcc());
            holder.duration.setText(data1.get(position).getDuration());
            holder.GSTAllowed.setText(data1.get(position).getGSTAllowed());
            holder.IsGSTMandatory.setText(data1.get(position).getIsGSTMandatory());
            holder.DepTime.setText(data1.get(position).getDepTime());
            holder.ArrTime.setText(data1.get(position).getArrTime());
            holder.AirlineCode.setText(data1.get(position).getAirlineCode());
            holder.FlightNumber.setText(data1.get(position).getFlightNumber());
            holder.FareClass.setText(data1.get(position).getFareClass());
            holder.Currency.setText(data1.get(position).getCurrency());

            // Reads data3 at the same position as data1, so the two lists must stay aligned index
            // by index.
            holder.RTdestinationtext.setText(data3.get(position).getRTDestination());
            holder.RTorigintext.setText(data3.get(position).getRTOrigin());
            holder.RTAirlinename.setText(data3.get(position).getRTairlineName());
            holder.RTPubpricetext.setText(mContext.getResources().getString(R.string.rupee) + " " + data3.get(position).getRTPublishedFare());
            holder.RTIslccttext.setText(data3.get(position).getRTislcc());
            holder.RTduration.setText(data3.get(position).getRTduration());
            holder.RTGSTAllowed.setText(data3.get(position).getRTGSTAllowed());
            holder.RTIsGSTMandatory.setText(data3.get(position).getRTIsGSTMandatory());
            holder.RTDepTime.setText(data3.get(position).getRTDepTime());
            holder.RTArrTime.setText(data3.get(position).getRTArrTime());
            holder.RTAirlineCode.setText(data3.get(position).getRTAirlineCode());
            holder.RTFlightNumber.setText(data3.get(position).getRTFlightNumber());
            holder.RTFareClass.setText(data3.get(position).getRTFareClass());
            holder.RTCurrency.setText(data3.get(position).getRTCurrency());

            // Both logos load on their own, into Airimage for the outbound leg and RTAirimage for
            // the return leg.
            Picasso.with(mContext).load("http://flights.example/flight/Images/flight/"+data1.get(position).getAirimges() + ".gif").placeholder(R.drawable.demo_user).into(holder.Airimage);
            Picasso.with(mContext).load("http://flights.example/flight/Images/flight/"+data3.get(position).getRTAirimges() + ".gif").placeholder(R.drawable.demo_user).into(holder.RTAirimage);


        }

        // Set after either branch, and also when the journey type is neither value. In that case
        // the row keeps the text it had before and only this tap handler changes.
        holder.cardViewlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mListInteractionListener != null) {
                    mListInteractionListener.onItemOnClick(position, data1,data3);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Only data1 is counted, even for return journeys; data3 is never used to size the list.
        return data1.size();
    }

    /**
     * Holds references to the outbound and return views of one row so that each bind avoids
     * repeated lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public
        TextView duration;
        public TextView destinationtext;
        public TextView origintext;
        public TextView Airlinename;
        public TextView Pubpricetext;
        public TextView Islccttext;
        public ImageView Airimage;
        public TextView GSTAllowed;
        public TextView IsGSTMandatory;
        public TextView DepTime;
        public TextView ArrTime;
        public TextView AirlineCode;
        public TextView FlightNumber;
        public TextView FareClass;
        public TextView Currency;


        public TextView RTdestinationtext;
        public TextView RTorigintext;
        public TextView RTAirlinename;
        public ImageView RTAirimage;
        public TextView RTPubpricetext;
        public TextView RTIslccttext;
        public TextView RTduration;
        public TextView RTGSTAllowed;
        public TextView RTIsGSTMandatory;
        public TextView RTDepTime;
        public TextView RTArrTime;
        public TextView RTAirlineCode;
        public TextView RTFlightNumber;
        public TextView RTFareClass;
        public TextView RTCurrency;

        // Use variable to hide show list data
        LinearLayout liearreturntype;


        CardView cardViewlist;


        /**
         * All views are looked up once, when the holder is created, including those for the return
         * section, which may stay hidden.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.liearreturntype = itemView.findViewById(R.id.liearreturntype);
            this.destinationtext = itemView.findViewById(R.id.destinationtext);
            this.origintext = itemView.findViewById(R.id.origintext);
            this.duration = itemView.findViewById(R.id.Durationtime);
            this.Airlinename = itemView.findViewById(R.id.Airlinename);
            this.Pubpricetext = itemView.findViewById(R.id.Pubpricetext);
            this.Islccttext = itemView.findViewById(R.id.Islccttext);
            this.Airimage = itemView.findViewById(R.id.Airimage);
            this.GSTAllowed = itemView.findViewById(R.id.GSTAllowed);
            this.IsGSTMandatory = itemView.findViewById(R.id.IsGSTMandatory);
            this.DepTime = itemView.findViewById(R.id.DepTime);
            this.ArrTime = itemView.findViewById(R.id.ArrTime);
            this.AirlineCode = itemView.findViewById(R.id.AirlineCode);
            this.FlightNumber = itemView.findViewById(R.id.FlightNumber);
            this.FareClass = itemView.findViewById(R.id.FareClass);
            this.Currency= itemView.findViewById(R.id.Currency);

            this.RTAirimage = itemView.findViewById(R.id.RTAirimage);
            this.RTAirlinename = itemView.findViewById(R.id.RTAirlinename);
            this.RTPubpricetext = itemView.findViewById(R.id.RTPubpricetext);
            this.RTorigintext = itemView.findViewById(R.id.RTorigintext);
            this.RTdestinationtext = itemView.findViewById(R.id.RTdestinationtext);
            this.RTArrTime = itemView.findViewById(R.id.RTArrTime);
            this.RTFlightNumber = itemView.findViewById(R.id.RTFlightNumber);
            this.RTFareClass = itemView.findViewById(R.id.RTFareClass);
            this.RTCurrency = itemView.findViewById(R.id.RTCurrency);

            // The card is the whole row's tap target for the interaction listener.
            this.cardViewlist = itemView.findViewById(R.id.cardViewlist);
            this.RTduration = itemView.findViewById(R.id.RTDurationtime);
            this.RTGSTAllowed = itemView.findViewById(R.id.RTGSTAllowed);
            this.RTIsGSTMandatory = itemView.findViewById(R.id.RTIsGSTMandatory);
            this.RTDepTime = itemView.findViewById(R.id.RTDepTime);
            this.RTArrTime = itemView.findViewById(R.id.RTArrTime);
            this.RTIslccttext = itemView.findViewById(R.id.RTIslccttext);
            this.RTAirlineCode = itemView.findViewById(R.id.RTAirlineCode);
        }


        @Override
        public void onClick(View v) {

        }
    }
    /**
     * Receives the tapped position and both lists; in one-way mode data3 is whatever list the
     * constructor got.
     */
    public interface InteractionListener {
        void onItemOnClick(int position, List<Searchfightbeans>data1, List<Returnsearchfightbeans> data3);

    }


}
