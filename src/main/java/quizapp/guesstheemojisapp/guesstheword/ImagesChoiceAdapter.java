/*
 * Shows a list of drawable resource IDs as tappable images in a RecyclerView, each framed by a
 * white border layout. The adapter does not act on taps itself. Each tap is passed with the row's
 * layout position to the single registered ClickListener, which decides what happens. setSelected
 * records a position and calls notifyDataSetChanged, which rebinds every visible row through
 * onBindViewHolder.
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

public class ImagesChoiceAdapter extends RecyclerView.Adapter<ImagesChoiceAdapter.GenericViewHolder> {

    private ImagesChoiceAdapter.ClickListener clickListener;
    int selPos = -1; int notmatched = -1;
    Context context; List<Integer> ImagesList;

    public ImagesChoiceAdapter(Context context, List<Integer> ImagesList) {
        this.context = context;
        this.ImagesList = ImagesList;
    }

    public void setClickListener(ImagesChoiceAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.choice_item_images, parent, false);
        // The viewType is passed along but not used in choosing the layout, so all rows share
        // choice_item_images.
        ImagesChoiceAdapter.GenericViewHolder vh = new ImagesChoiceAdapter.GenericViewHolder(v, viewType);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(GenericViewHolder holder, final int position) {
        // Each list entry is used directly as a drawable resource ID.
        holder.emojiImage.setImageResource(ImagesList.get(position));
        Log.i("8888","Adapter Adding Color");
            // Every row gets the same white border on each bind, whatever its position.
            holder.SelectionBorder.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }
    public void setSelected(int position) {

        selPos = position;

        notifyDataSetChanged();
    }
    public void hideItem(int position) {

    }


    @Override
    public int getItemCount() {
        // The adapter holds the constructor's list by reference, so later changes to it show only
        // after a notify call.
        return ImagesList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class GenericViewHolder extends RecyclerView.ViewHolder {
        ImageView emojiImage; LinearLayout SelectionBorder;



        public GenericViewHolder(View itemView, int viewType) {
            super(itemView);
            emojiImage =  itemView.findViewById(R.id.emojiimage);
            SelectionBorder =  itemView.findViewById(R.id.selectionBorder);
            // The listener is read at tap time, so one set after the holders exist still receives
            // taps. With none set, taps are ignored.
            emojiImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // Can be RecyclerView.NO_POSITION (-1) if the tap arrives while a layout
                        // is pending.
                        clickListener.onItemClicked(getLayoutPosition());
                    }
                }
            });

        }
    }

    public interface ClickListener {

        void onItemClicked(int position);
    }
}
