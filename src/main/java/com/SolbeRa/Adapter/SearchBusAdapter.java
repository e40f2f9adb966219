/*
 * Turns a list of bus search results into RecyclerView rows, each showing arrival and departure
 * times, bus type, operator, seats left and fares. Each row has four taps. Boarding points,
 * dropping points and cancellation policies each open a dialog. The booking button reports the row
 * to a listener. The three detail lists are passed once to the constructor and shared by all rows,
 * so every row's dialog shows the same list whatever its position. The number of rows follows the
 * size of the result list.
 */
package com.SolbeRa.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.SolbeRa.Beans.BoardingPointsDetailsbean;
import com.SolbeRa.Beans.DroppingPointsDetailsbean;
import com.SolbeRa.Beans.Searchbustbeans;
import com.SolbeRa.Beans.Searchbustbeanscancel;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class SearchBusAdapter extends RecyclerView.Adapter<SearchBusAdapter.MyViewHolder>{
    Context mContext;
    /**
     * Results shown as rows; both the row count and every bind index this list by adapter
     * position.
     */
    List<Searchbustbeans> data1;
    List<Integer> data2;
    /**
     * Shared by every row's cancellation dialog rather than chosen per position; the boarding and
     * dropping lists below are shared the same way.
     */
    ArrayList<Searchbustbeanscancel> cancellationpoliciesbeans;
    ArrayList<BoardingPointsDetailsbean> boardingPointsDetailsbeans;
    ArrayList<DroppingPointsDetailsbean> droppingPointsDetailsbeans;
    private android.view.LayoutInflater layoutInflater;
    /**
     * Stays null until setListInteractionListener is called; while null, booking taps are ignored.
     */
    private InteractionListener mListInteractionListener;


    /**
     * Can be called at any time: the booking handler reads this field when the tap happens, so
     * rows bound before the call still report to the new listener.
     */
    public void setListInteractionListener(InteractionListener mListInteractionListener) {
        this.mListInteractionListener = mListInteractionListener;
    }


    /**
     * The lists are kept as the caller's references, so later changes the caller makes to them
     * show up on the next bind or dialog.
     */
    public SearchBusAdapter(Context mContext, ArrayList<Searchbustbeans> data1, ArrayList<Searchbustbeanscancel> cancellationpoliciesbeans,
                            ArrayList<BoardingPointsDetailsbean> boardingPointsDetailsbeans, ArrayList<DroppingPointsDetailsbean> droppingPointsDetailsbeans) {
        this.mContext = mContext;
        this.data1 = data1;
        this.cancellationpoliciesbeans = cancellationpoliciesbeans;
        this.boardingPointsDetailsbeans = boardingPointsDetailsbeans;
        this.droppingPointsDetailsbeans = droppingPointsDetailsbeans;
        layoutInflater = (android.view.LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // here as well would fail.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_search_bus, parent, false);
        return new SearchBusAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Every value in the row is read from the result at this same position.
        holder.ArrivalTime.setText(data1.get(position).getArrivalTime());
        holder.departure.setText(data1.get(position).getDepartureTime());
        holder.BusType.setText(data1.get(position).getBusType());
        holder.TravelName.setText(data1.get(position).getTravelName());
        holder.AvailableSeats.setText(data1.get(position).getAvailableSeats());
        // Replaces the text set just above with the count plus a suffix, e.g. a count of 12 shows
        // as "12 Seats Left".
        holder.AvailableSeats.setText(data1.get(position).getAvailableSeats() + " Seats Left");

        // The Price view gets the currency code, not an amount.
        holder.Price.setText(data1.get(position).getCurrencyCode());
        // Prefixes the rupee sign and a dot, e.g. a published price of 850 shows as "₹.850".
        holder.PublishedPrice.setText("\u20B9." + data1.get(position).getPublishedPrice());


        // Listeners are set again on every bind, so a recycled holder drops the handlers from the
        // row it showed before.
        holder.DroppingPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDropingListDialog( droppingPointsDetailsbeans);

            }
        });

        holder.BordingPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBoardingListDialog(boardingPointsDetailsbeans);

            }
        });
        holder.CancellationPolicies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCancellationDialog(cancellationpoliciesbeans);

            }
        });

        // The position captured at bind time is sent along with the whole list, so the listener
        // looks up the chosen result itself.
        holder.Bookingbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mListInteractionListener != null) {
                    mListInteractionListener.onItemOnClick(position, data1);
                }
            }
        });


    }

    /**
     * Builds the dialog in order: inflate the view, create the dialog, then wire the close button.
     * The button's handler needs the created dialog to dismiss it. The list is filled through
     * DropingPointListAdapter before show().
     */
    public void setDropingListDialog(final List<DroppingPointsDetailsbean> droppingPointsDetailsbeans) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent because the dialog supplies the container through setView.
        View dialogView = inflater.inflate(R.layout.dialog_drop_list, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog;
        alertDialog = alertDialogBuilder.create();
        Button btnDropingPoints =  dialogView.findViewById(R.id.btn_DropingPoints);

        btnDropingPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ListView dropList=dialogView.findViewById(R.id.dropList) ;
        DropingPointListAdapter dropingPointListAdapter=new DropingPointListAdapter(mContext,droppingPointsDetailsbeans);
        dropList.setAdapter(dropingPointListAdapter );

        alertDialog.show();

    }

    /**
     * Follows the same steps as the dropping dialog, with the boarding layout, button and list
     * filled by BoardingPointListAdapter.
     */
    public void setBoardingListDialog(final List<BoardingPointsDetailsbean> boardingPointsDetailsbeans) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog_boarding_list, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog;
        alertDialog = alertDialogBuilder.create();
        Button btnBoardingPoints =  dialogView.findViewById(R.id.btn_BoardingPoints);

        btnBoardingPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ListView bordingList=dialogView.findViewById(R.id.bordingList) ;
        BoardingPointListAdapter boardingPointListAdapter=new BoardingPointListAdapter(mContext,boardingPointsDetailsbeans);
        bordingList.setAdapter(boardingPointListAdapter );

        alertDialog.show();

    }

    /**
     * Follows the same steps as the dropping dialog, with the cancellation layout, button and list
     * filled by CancellationListAdapter.
     */
    public void setCancellationDialog(final ArrayList<Searchbustbeanscancel> cancellationpoliciesbeans) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.cancellation_policy, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog;
        alertDialog = alertDialogBuilder.create();
        Button btnCancelPolicy =  dialogView.findViewById(R.id.btn_cancelpolicy);

        btnCancelPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ListView cancellationList=dialogView.findViewById(R.id.cancellationList) ;
        CancellationListAdapter cancellationListAdapter=new CancellationListAdapter(mContext,cancellationpoliciesbeans);
        cancellationList.setAdapter(cancellationListAdapter );

        alertDialog.show();

    }

    @Override
    public int getItemCount() {
        return data1.size();
    }

    /**
     * Holds one row's views so that each bind sets text without searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView Price;
        TextView ArrivalTime;
        TextView departure;
        TextView BusType;
        TextView PublishedPrice;
        TextView AvailableSeats;
        TextView TravelName;
        Button Bookingbutton;
        TextView DroppingPoints;
        TextView CancellationPolicies;
        TextView BordingPoints;




        /**
         * Each view is looked up once, when the holder is created; recycled holders reuse these
         * references.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.ArrivalTime = itemView.findViewById(R.id.arrivalTime);
            this.departure = itemView.findViewById(R.id.departure);
            this.BusType = itemView.findViewById(R.id.busType);
            this.AvailableSeats = itemView.findViewById(R.id.availableSeats);
            this.TravelName = itemView.findViewById(R.id.travelName);
            this.Bookingbutton = itemView.findViewById(R.id.bookingbutton);
            this.Price = itemView.findViewById(R.id.busprice);
            this.PublishedPrice = itemView.findViewById(R.id.publishedPrice);
            this.CancellationPolicies = itemView.findViewById(R.id.cancellation);
            this.BordingPoints = itemView.findViewById(R.id.boarding);
            this.DroppingPoints = itemView.findViewById(R.id.dropping);

        }


        @Override
        public void onClick(View v) {

        }
    }
    /**
     * Receives the tapped position and the full result list; the implementer picks the entry with
     * data1.get(position).
     */
    public interface InteractionListener {
        void onItemOnClick(int position, List<Searchbustbeans>data1);

    }


}
