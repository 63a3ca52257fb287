/*
 * Subscribes to the model's meal list, registers the subscription with mRxManager and receives the
 * body through ResponseListener. onResponse parses the body, splits the meals by portType into two
 * lists and hands the view one MealListFg per list. onFailure swaps the loading page for the error
 * page.
 */
package com.tortemex.izhiliao.tabmy.meallist;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.MealListBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MealListPresenter extends MealListContract.Presenter implements ResponseListener{

 List<MealListBean> portOneMeals;
 List<MealListBean> portTwoMeals;

 @Override
 protected void loadMeals() {

  // The "GETMEALLIST" tag comes back to onResponse and onFailure, and neither of them checks it.
  mRxManager.add(mModel.fetchMeals().subscribe(new ResultSubscriber(this, "GETMEALLIST")));


 }

 @Override
 public void onResponse(String tag, String body) {
  mView.dismissLoadingPage();
   Result<List<MealListBean>> result = JsonUtils.fromJson(body, new TypeToken<Result<List<MealListBean>>>() {
   }.getType());

   // When the body does not parse or has null data, the loading page is still dismissed but no
   // fragments are shown.
   if(result!=null&&result.data!=null){
    List<MealListBean> meals=result.data;
    portOneMeals=new ArrayList<>();
    portTwoMeals=new ArrayList<>();

    for(int i=0;i<meals.size();i++){
      MealListBean meal=meals.get(i);
      // Any portType other than "1" or "2", including null, goes into neither list. Example: types
      // "1","2","3","1" give two meals in the first list, one in the second, and one meal dropped.
      if("1".equals(meal.portType)){
       portOneMeals.add(meal);
      }else if("2".equals(meal.portType)){
       portTwoMeals.add(meal);
      }
    }
    // The first fragment holds port 1 meals and the second holds port 2 meals, matching the
    // activity's two titles by position.
    List<Fragment> fragments=new ArrayList<>();
    fragments.add(MealListFg.newInstance(portOneMeals));
    fragments.add(MealListFg.newInstance(portTwoMeals));
   (  (MealListContract.MealListView)mView).showFragments(fragments);
   }
 }

 @Override
 public void onFailure(String tag, String msg) {
  mView.dismissLoadingPage();
  mView.showErrorPage();
 }
}
