/*
 * Pages a grid of extended-function entries in a ViewPager, with up to eight entries per page.
 * setData fills the shared functions list, either from the list it is given or, when that list is
 * null, from three parallel resource arrays, and then notifies the pager. getCount derives the
 * page count from that list. instantiateItem inflates one table per page and fills its cells from
 * the matching slice. Each filled cell is tagged with its absolute index in functions, and all
 * filled cells on a page share one IndexClickListener built on the ChatActionHandler callback.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ExtendFunctionBean;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;
import com.jd.lib.intelligentassistance.view.listener.IndexClickListener;
import com.weltetia.common.utils.JDImageUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 扩展功能区域的adapter
 */

public final class ExtendFunctionPagerAdapter extends PagerAdapter {

    /**
     * Set only when the callback is itself a Context. setData's default path reads its resource
     * arrays through it.
     */
    private Context context;
    private ChatActionHandler callback;

    /**
     * Cells per page. Page p, cell k maps to function index p * 8 + k.
     */
    private final int itemsPerPage = 8;
    private int pageCount = 1;
    private List<ExtendFunctionBean> functions = new ArrayList<ExtendFunctionBean>();
    /**
     * Upper bound for cell filling in instantiateItem. Both branches of setData keep it equal to
     * the list size.
     */
    private int functionCount = 0;

    public ExtendFunctionPagerAdapter(ChatActionHandler callback) {
        if (callback instanceof Context) {
            this.context = (Context) callback;
        }
        this.callback = callback;
    }

    public void setData(List<ExtendFunctionBean> mFunctions) {
        // Clearing first makes every call replace the list rather than append to it.
        functions.clear();
        if (mFunctions != null) {
            functions.addAll(mFunctions);
            functionCount = functions.size();
        } else {
            if (functions.isEmpty()) {
                TypedArray typedArray = context.getResources().obtainTypedArray(R.array.defaultExtendFunctionItemIco);
                String[] title = context.getResources().getStringArray(R.array.defaultExtendFunctionItemTitle);
                String[] command = context.getResources().getStringArray(R.array.defaultExtendFunctionItemCommand);
                // Only as many defaults are built as the shortest array holds. For example, 9
                // icons, 8 titles and 8 commands give 8 entries.
                int num = Math.min(Math.min(typedArray.length(), title.length), command.length);
                for (int i = 0; i < num; i++) {
                    ExtendFunctionBean extendFunctionBean = new ExtendFunctionBean();
                    extendFunctionBean.setIco("res:///" + String.valueOf(typedArray.getResourceId(i, 0)));
                    extendFunctionBean.setTitle(title[i]);
                    extendFunctionBean.setAction("command");
                    extendFunctionBean.setCommand(command[i]);
                    // Each default entry is reported to the callback as it is built, before it
                    // joins the list.
                    callback.onExtendFunctionSelected(extendFunctionBean);
                    functions.add(extendFunctionBean);
                }
                functionCount = functions.size();
                // The TypedArray is recycled only after the loop, because the loop reads resource
                // ids from it.
                typedArray.recycle();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // Page count is a ceiling division. For example, 17 functions give 2 full pages plus 1, so
        // 3. Fewer than 8 functions take one page.
        pageCount = 1;
        if (functions.size() >= itemsPerPage) {
            pageCount = functions.size() / itemsPerPage;
            if (functions.size() % itemsPerPage > 0) {
                pageCount++;
            }
        }
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, which instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The casts below require this layout's root to be a TableLayout of TableRows whose cells
        // are LinearLayouts.
        View area = View.inflate(container.getContext(), R.layout.layout_extend_function_area, null);
        IndexClickListener listener = new IndexClickListener(callback);
        for (int i = 0; i < ((TableLayout) area).getChildCount(); i++) {
            TableRow tableRow = (TableRow) ((TableLayout) area).getChildAt(i);
            for (int j = 0; j < tableRow.getChildCount(); j++) {
                // Cells are numbered row by row within the page. With 4 cells per row, row 1 cell
                // 2 is index 6, and on page 1 that maps to function 8 + 6 = 14.
                int index = i * tableRow.getChildCount() + j;
                // Once an index passes functionCount, break leaves the rest of this row as
                // inflated. Later rows are still visited, but their larger indexes fail the same
                // test.
                if (position * itemsPerPage + index < functionCount) {
                    LinearLayout itemView = (LinearLayout) tableRow.getChildAt(j);
                    // The tag holds the absolute index into functions, not the position within the
                    // page.
                    itemView.setTag(position * itemsPerPage + index);
                    SimpleDraweeView ico = itemView.findViewById(R.id.extendFunctionAreaItemIco);
                    TextView title = itemView.findViewById(R.id.extendFunctionAreaItemTitle);
                    ImageView redPoint = itemView.findViewById(R.id.redDot);
                    itemView.setOnClickListener(listener);
                    // Each child view is looked up by id and skipped when absent.
                    if (title != null) {
                        title.setText(functions.get(position * itemsPerPage + index).getTitle());
                    }
                    if (ico != null) {
                        JDImageUtils.displayImage(functions.get(position * itemsPerPage + index).getIco(), ico);
                    }
                    if (redPoint != null) {
                        if (functions.get(position * itemsPerPage + index).isHasRedPoint()) {
                            redPoint.setVisibility(View.VISIBLE);
                        } else {
                            redPoint.setVisibility(View.GONE);
                        }
                    }
                } else {
                    break;
                }

            }
        }
        // The page is added with match-parent width and wrap-content height. The same view is
        // returned as the key used by isViewFromObject and destroyItem.
        container.addView(area, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return area;
    }
}
