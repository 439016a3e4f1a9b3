package app.feed2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.model.CategoryItem;
import app.feed.CategoryAdapter;
import androidx.fragment.app.Fragment;
import com.bk.yoga.Activity.DetailActivity;
import com.bk.yoga.Activity.Status_Detail_Activity;
import com.parthmobisoft.marathi_sms.R;

import java.util.ArrayList;

/**
 * All fields are static, so the click listener reads the list and view set by the most recent
 * onCreateView() call on any instance.
 */
public class ShayariFragment extends Fragment {
    private static RecyclerView recyclerView;
    private static RecyclerView.Adapter adapter;
    private static ArrayList<CategoryItem> items;
    public  static android.view.View.OnClickListener clickListener;

    public static class ShayariClickListener implements android.view.View.OnClickListener{

        private final Context context;

        private ShayariClickListener(Context context)
        {
            this.context = context;
        }

        /**
         * Positions below 18 open DetailActivity with TABINDEX 2. All later positions open
         * Status_Detail_Activity with TABINDEX 1. Both pass the position as SELECTED_TYPE and the
         * item title as TITLE.
         */
        private void openDetail(android.view.View v) {
            // The value from recyclerView.getChildAdapterPosition(v) is used directly as an index
            // into items. A negative or too-large value makes items.get throw.
            int selectedItemPosition = recyclerView.getChildAdapterPosition(v);
            Log.e("e","Selected Position "+selectedItemPosition);
            if(selectedItemPosition<18)
            {
                CategoryItem currentItem = items.get(selectedItemPosition);
                Intent detailIntent = new Intent(context, DetailActivity.class);
                detailIntent.putExtra("SELECTED_TYPE", selectedItemPosition);
                detailIntent.putExtra("TITLE",currentItem.getTitle());
                detailIntent.putExtra("TABINDEX",2);
                context.startActivity(detailIntent);
            }
            else{
                CategoryItem currentItem = items.get(selectedItemPosition);
                Intent detailIntent = new Intent(context, Status_Detail_Activity.class);
                detailIntent.putExtra("SELECTED_TYPE", selectedItemPosition);
                detailIntent.putExtra("TITLE",currentItem.getTitle());
                detailIntent.putExtra("TABINDEX",1);
                context.startActivity(detailIntent);
            }
        }

        @Override
        public void onClick(android.view.View v) {
            openDetail(v);
        }


    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View rootLayout = inflater.inflate(R.layout.fragment_shayari,container,false);

        // This is replaced on every onCreateView() call, so it holds the Context from the latest
        // getContext().
        clickListener = new ShayariClickListener(getContext());
        recyclerView = rootLayout.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        // The grid has three columns and scrolls vertically. Being staggered, its cells may differ
        // in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        CategoryItem categoryItem = new CategoryItem();

        // The click listener indexes this same list, so positions there refer to this list's
        // order.
        items = categoryItem.getCategories();

        //Set the adapter
        adapter= new CategoryAdapter(items,getActivity(),2);
        recyclerView.setAdapter(adapter);
        return rootLayout;
    }

    /**
     * The static fields are released with the view, so they keep no old screen; onCreateView sets
     * them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        adapter = null;
        items = null;
        clickListener = null;
    }

    @Override
    public void onActivityCreated(@Nullable  Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
