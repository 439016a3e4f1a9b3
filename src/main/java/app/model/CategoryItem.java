/*
 * Builds the Jokes tab's category list from a fixed table of 19 titles, all sharing one icon.
 * getCategories is an instance method, so a throwaway CategoryItem is needed to call it, and each
 * call makes new objects.
 */
package app.model;

import com.parthmobisoft.marathi_sms.R;

import java.util.ArrayList;

/**
 * A category of the Jokes tab. The position in getCategories() is the type that DetailActivity
 * (the first 18) or Status_Detail_Activity (the rest) opens.
 */
public class CategoryItem {
    /**
     * Order matters: the index is the type the detail screens open, so inserting a title shifts
     * every later type.
     */
    private static final String[] TITLES = {
            "प्रेम", "मैत्री", "विनोद", "सुप्रभात", "शुभ रात्री", "वाढदिवस", "प्रेरणादायी",
            "सण उत्सव", "आई बाबा", "दुःखी", "शायरी", "उखाणे", "सुविचार", "पावसाळा", "शेतकरी",
            "इतर", "फिल्मी", "व्हायरल", "स्टेटस"
    };

    private String title;

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return R.drawable.category_icon;
    }

    public ArrayList<CategoryItem> getCategories() {
        ArrayList<CategoryItem> categories = new ArrayList<>();
        for (String title : TITLES) {
            CategoryItem item = new CategoryItem();
            item.title = title;
            categories.add(item);
        }
        return categories;
    }
}
