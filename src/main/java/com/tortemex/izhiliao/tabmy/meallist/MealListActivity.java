/*
 * Hosts a tabbed pager of meal lists. processData hides the bottom line and asks the presenter to
 * load meals. The presenter later calls showFragments with one fragment per tab, and those
 * fragments are handed to TabPagerAdapter together with the two tab titles. A subscription to the
 * "pay_success" event closes this screen once a payment made elsewhere succeeds.
 */
package com.tortemex.izhiliao.tabmy.meallist;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TabPagerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.core.RxEventHub;
import com.tortemex.izhiliao.listener.ObjectPositionListener;

import java.util.List;

import rx.functions.Action1;

public class MealListActivity extends IfengBaseActivity<MealListPresenter, MealListModel> implements ObjectPositionListener, MealListContract.MealListView{

 @BindView(R.id.tablayout)
 TabLayout tablayout;
 @BindView(R.id.vp_viewpager)
 ViewPager vp_viewpager;
 @BindView(R.id.bottom_line)
 View bottom_line;

 /**
  * One title per tab; the presenter builds exactly two fragments, and this array is passed
  * alongside that list to TabPagerAdapter.
  */
 final String[] tabTitles = {"", ""};

  @Override
  protected void setLayout() {
   setView(R.layout.tab_viewpager, TYPE_HEADER_PROGRESS);
   setHeaderBar("");

  }

  @Override
  protected void processData() {
   bottom_line.setVisibility(View.GONE);
   mPresenter.loadMeals();
   // Finishes this activity whenever a "pay_success" event is posted, so the meal list closes
   // after a purchase completes.
   new RxEventHub().subscribe2("pay_success",new Action1(){
    @Override
    public void call(Object o) {
     finish();
    }
   });


  }

 @Override
 public void onReLoadButtonClick() {
  super.onReLoadButtonClick();
 }

 @Override
 public void onObjectPosition(Object obj, int position) {

 }

 @Override
 public void showFragments(List<Fragment> fragmentList) {
  TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragmentList);
  vp_viewpager.setAdapter(pagerAdapter);
  tablayout.setupWithViewPager(vp_viewpager);
  // A limit of three pages on each side is more than the two tabs, so both fragments stay alive
  // while switching tabs.
  vp_viewpager.setOffscreenPageLimit(3);

 }
}
