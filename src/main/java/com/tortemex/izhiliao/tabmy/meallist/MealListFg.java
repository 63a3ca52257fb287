/*
 * Shows one list of meals in a vertical RecyclerView, reading the list from its arguments bundle
 * under "MEALIST", where newInstance stores it. processData hides the combo and buy labels and
 * builds the adapter when a list is present. Tapping an item opens MealPayActivity with that meal,
 * but only when verifyId passes.
 */
package com.tortemex.izhiliao.tabmy.meallist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.MealRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.MealListBean;
import com.tortemex.izhiliao.listener.IndexedResultListener;
import com.tortemex.izhiliao.tabmy.mealpay.MealPayActivity;

import java.util.ArrayList;
import java.util.List;

public class MealListFg extends BaseFragment<MealListPresenter, MealListModel> {

  @BindView(R.id.tv_my_combo)
  TextView tv_my_combo;
  @BindView(R.id.tv_buy)
  TextView tv_buy;
  @BindView(R.id.rv_recycler)
  RecyclerView rv_recycler;



  public static MealListFg newInstance(List<MealListBean> mealList) {
    MealListFg fragment = new MealListFg();
    Bundle bundle = new Bundle();
    // The cast requires an ArrayList, and any other List type throws ClassCastException here; the
    // presenter passes ArrayLists.
    bundle.putParcelableArrayList("MEALIST", (ArrayList<MealListBean>) mealList);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int setLayout() {
    setType(TYPE_NORMAL);
    return R.layout.my_meal;

  }

  @Override
  protected void processData() {
    tv_my_combo.setVisibility(View.GONE);
    tv_buy.setVisibility(View.GONE);
    // With no arguments or no stored list, nothing is bound and the recycler stays empty.
    if (getArguments() != null) {
      List<MealListBean> mealList = getArguments().getParcelableArrayList("MEALIST");
      if (mealList != null) {
        showMeals(mealList);
      }
    }
  }
  public void showMeals(  final List<MealListBean>meals){
    MealRecyclerAdapter recyclerAdapter=new MealRecyclerAdapter(mContext,meals);
    final LinearLayoutManager manager=new LinearLayoutManager(mContext);
    manager.setOrientation(RecyclerView.VERTICAL);
    rv_recycler.setLayoutManager(manager);

    rv_recycler.setAdapter(recyclerAdapter);
     // The position the adapter reports is used as an index into the same meals list that was
     // given to the adapter.
     recyclerAdapter.setListener(new IndexedResultListener() {
       @Override
       public void onResult(int position, Object itemData) {
         if(verifyId()){
          Intent intent=new Intent(mContext,MealPayActivity.class);
          // Stored under "meal", the key that MealPayActivity.processData reads back with
          // getParcelableExtra.
          intent.putExtra("meal",(Parcelable) meals.get(position));
          mContext.startActivity(intent);
         }
       }
     });
  }

}
