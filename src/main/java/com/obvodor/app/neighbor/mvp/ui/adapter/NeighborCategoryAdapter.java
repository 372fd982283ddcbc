/*
 * Serves a fixed list of fragments as pages, taking each page's title from a parallel list at the
 * same index. The page count follows fragmentList, so title must hold at least as many entries.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvodor.app.R;

import java.util.List;

/**
 * <pre>
 *     desc   :邻里互动分类适配器
 * </pre>
 */
public class NeighborCategoryAdapter extends FragmentPagerAdapter {

    private List<String> title;
    private List<Fragment> fragmentList;


    public NeighborCategoryAdapter(@NonNull FragmentManager fm, List<String> title, List<Fragment> fragmentList) {
        super(fm);

        this.title=title;
        this.fragmentList=fragmentList;


    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }


    /**
     * 返回每个显示的tab
     * @param position
     * @return
     */
    public View getTabView(int position, Context context) {
        // Builds a custom tab view showing the title at that position. Because it is inflated with
        // a null parent, the layout's root layout params are not applied until the view is added
        // to the tab strip.
        View view = LayoutInflater.from(context).inflate(R.layout.neighbor_category_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tvCategoryName);
        tv.setText(title.get(position));
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }
}
