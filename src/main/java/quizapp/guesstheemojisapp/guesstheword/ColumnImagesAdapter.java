/*
 * Shows a list of drawable resource IDs as tappable images in a RecyclerView, each inside a border
 * layout. The row at selPos gets its border painted with a color resource taken from
 * TempStaticClass.getCurrentColor(), while every other row gets a fixed dark gray. A tap refreshes
 * that color, then reports the row's layout position to the single registered ClickListener.
 * setSelected stores a new highlighted position and rebinds all rows, which moves the highlight.
 */
package quizapp.guesstheemojisapp.guesstheword;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ColumnImagesAdapter extends RecyclerView.Adapter<ColumnImagesAdapter.GenericViewHolder> {

    private ColumnImagesAdapter.ClickListener clickListener;
    /**
     * Row to highlight. -1 means none, and binding only highlights when this is zero or more.
     */
    int selPos = -1;
    /**
     * A color resource ID, not a color value. It is resolved through getResources().getColor() at
     * bind time and replaced by TSC.getCurrentColor() whenever a holder is created or an image is
     * tapped.
     */
    int CurrentSelectionColor =  R.color.bluebg;
    TempStaticClass TSC = new TempStaticClass();
    Context context; List<Integer> ImagesList;

    public ColumnImagesAdapter(Context context, List<Integer> ImagesList) {
        this.context = context;
        this.ImagesList = ImagesList;
    }

    public void setClickListener(ColumnImagesAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.column_image_item, parent, false);
        CurrentSelectionColor =  TSC.getCurrentColor();
        ColumnImagesAdapter.GenericViewHolder vh = new ColumnImagesAdapter.GenericViewHolder(v, viewType);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(GenericViewHolder holder, final int position) {
        // Each list entry is used directly as a drawable resource ID.
        holder.Column_Img.setImageResource(ImagesList.get(position));
        Log.i("8888","Adapter Adding Color");
        // Reset first, because a recycled holder may still show the highlight from the row it was
        // last bound to.
        holder.SelectionBorder.setBackgroundColor(Color.parseColor("#2c2b2c"));
        if(selPos >= 0 && (position == selPos)){

            holder.SelectionBorder.setBackgroundColor(context.getResources().getColor( CurrentSelectionColor));
        }
    }
    /**
     * Rebinds every row, so the old row returns to gray and the new one takes the current color.
     * Passing -1 clears the highlight.
     */
    public void setSelected(int position) {

        selPos = position;

        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return ImagesList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class GenericViewHolder extends RecyclerView.ViewHolder {
        ImageView Column_Img; LinearLayout SelectionBorder;



        public GenericViewHolder(View itemView, int viewType) {
            super(itemView);
            Column_Img =  itemView.findViewById(R.id.colImg);
            SelectionBorder =  itemView.findViewById(R.id.selectionBorder);
            Column_Img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                   // Refreshed before notifying, so any rebind the listener triggers uses the
                   // latest color.
                   CurrentSelectionColor = TSC.getCurrentColor();
                        // Can be RecyclerView.NO_POSITION (-1) if the tap arrives while a layout
                        // is pending.
                        clickListener.onItemClicked(getLayoutPosition());
                    }
                }
            });

        }
    }

    /**
     * Only one listener is held at a time, and a later setClickListener replaces it.
     */
    public interface ClickListener {

        void onItemClicked(int position);
    }
}
