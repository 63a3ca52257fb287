/*
 * Shows and edits the agent's profile in two stages. showDetail copies the application's cached
 * user info into labels and into the pending id and photo fields, and the pickers started from
 * onClick write their results back into those fields through onActivityResult. Each choice clears
 * the fields that depend on it: a new city empties area, company and branch, and a new company
 * empties branch. save checks the required fields and sends them through the presenter, choosing
 * the call by verification state. Head photos come from the camera or gallery, are uploaded by the
 * presenter and return through showImage.
 */
package com.tortemex.izhiliao.tabmy.mydetail;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.AgentBean;
import com.tortemex.izhiliao.bean.AgentExtBean;
import com.tortemex.izhiliao.bean.AreaBean;
import com.tortemex.izhiliao.bean.AutoInfoBean;
import com.tortemex.izhiliao.bean.CityBean;
import com.tortemex.izhiliao.bean.IdNameBean;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.tabmy.advantage.AdvantageActivity;
import com.tortemex.izhiliao.tabmy.area.AreaActivity;
import com.tortemex.izhiliao.tabmy.citylist.CityListActivity;
import com.tortemex.izhiliao.tabmy.identity.IdentityActivity;
import com.tortemex.izhiliao.tabmy.phoneupdate.PhoneUpdateActivity;
import com.tortemex.izhiliao.tabmy.search.SearchActivity;
import com.tortemex.izhiliao.utils.ImageFileUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.tortemex.izhiliao.view.dialog.UploadPopupWindow;

/**
 * 个人信息：头像、姓名、城市与区域、公司与门店、证件照片和个人优势。Changes are kept here until
 * tv_update saves them: through ucenter/update, or ucenter/updateAuthAlter once the agent is
 * verified (city and company are then fixed).
 */
public class MyDetailActivity extends IfengBaseActivity<MyDetailPresenter, MyDetailModel>
        implements MyDetailContract.MyDetailView {
    /**
     * Request codes that onActivityResult maps to the field each picker fills; camera and gallery
     * results use ImageFileUtils' own codes instead.
     */
    private static final int REQUEST_CITY = 1;
    private static final int REQUEST_AREA = 2;
    private static final int REQUEST_COMPANY = 3;
    private static final int REQUEST_BRANCH = 4;
    private static final int REQUEST_IDCARD = 5;
    private static final int REQUEST_VISITINGCARD = 6;
    private static final int REQUEST_JOBINFOR = 7;
    private static final int REQUEST_ADVANTAGE = 8;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_agentid)
    TextView tv_agentid;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_visitingcard)
    TextView tv_visitingcard;
    @BindView(R.id.tv_jobinfor)
    TextView tv_jobinfor;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.tv_advantage)
    TextView tv_advantage;
    @BindView(R.id.iv_city_arrow)
    ImageView iv_city_arrow;
    @BindView(R.id.iv_company_arrow)
    ImageView iv_company_arrow;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Pending ids: locationId is the district and areaId the sub-area returned by AreaActivity;
     * they hold the loaded values until a picker replaces or clears them.
     */
    private String cityId, locationId, areaId, companyId, branchId;
    /**
     * Pending photo paths and advantage text; an empty value counts as not uploaded or not filled.
     */
    private String portrait, idcard, visitingCard, jobInformation, advantage;
    /**
     * Camera target created when the popup's camera option is picked, later handed to the image
     * helper together with the camera result.
     */
    private Uri photoUri;

    @Override
    protected void setLayout() {
        setView(R.layout.my_detail, TYPE_HEADER);
        setHeaderBar("个人信息");
    }

    @Override
    protected void processData() {
        // Fills the screen from cached info first, so it is not empty while loadDetail runs.
        showDetail();
        showLoadingDialog();
        mPresenter.loadDetail();
    }

    /** Verified agents keep their city and company. */
    private boolean isVerified() {
        return mApp.getUserInfo() != null && "1".equals(mApp.getUserInfo().idcardStatus);
    }

    @Override
    public void showDetail() {
        MyBean bean = mApp.getUserInfo();
        if (bean == null) {
            return;
        }
        // Missing sub-objects are replaced by empty ones, so the labels and pending fields read
        // null instead of failing.
        AgentBean agent = bean.agent != null ? bean.agent : new AgentBean();
        AgentExtBean ext = bean.agentExt != null ? bean.agentExt : new AgentExtBean();
        AutoInfoBean auth = bean.authInfo != null ? bean.authInfo : new AutoInfoBean();
        tv_agentid.setText(agent.agentId);
        tv_mobile.setText(agent.mobile);
        et_name.setText(agent.realName);
        tv_name.setText(agent.realName);
        cityId = ext.cityId;
        locationId = ext.locationId;
        areaId = ext.areaId;
        companyId = ext.companyId;
        branchId = ext.branchId;
        tv_city.setText(ext.cityName);
        tv_area.setText(joined(ext.locationName, ext.areaName));
        tv_company.setText(ext.company);
        tv_branch.setText(ext.branchName);
        portrait = auth.portrait;
        idcard = auth.idcard;
        visitingCard = auth.visitingCard;
        jobInformation = auth.jobInformation;
        advantage = auth.personalAdvantage;
        // With no portrait, the layout's default head image stays.
        if (!StringUtils2.isEmpty(portrait)) {
            GlideHelper.loadRounded(mContext, portrait, iv_head);
        }
        showPhotoStates();
        tv_advantage.setText(StringUtils2.isEmpty(advantage) ? "未填写" : advantage);
        // Verified agents get the read-only name label and no arrows on city and company, matching
        // the click cases that ignore those rows.
        boolean verified = isVerified();
        iv_city_arrow.setVisibility(verified ? View.GONE : View.VISIBLE);
        iv_company_arrow.setVisibility(verified ? View.GONE : View.VISIBLE);
        et_name.setVisibility(verified ? View.GONE : View.VISIBLE);
        tv_name.setVisibility(verified ? View.VISIBLE : View.GONE);
    }

    private void showPhotoStates() {
        tv_idcard.setText(StringUtils2.isEmpty(idcard) ? "未上传" : "已上传");
        tv_visitingcard.setText(StringUtils2.isEmpty(visitingCard) ? "未上传" : "已上传");
        tv_jobinfor.setText(StringUtils2.isEmpty(jobInformation) ? "未上传" : "已上传");
    }

    /**
     * Joins district and area for display: joined("A", "B") gives "A B", joined("A", null) gives
     * "A", and joined(null, "B") gives " B".
     */
    private static String joined(String a, String b) {
        return (a == null ? "" : a) + (StringUtils2.isEmpty(b) ? "" : " " + b);
    }

    @Override
    public void showImage(String url) {
        // The uploaded url replaces the pending portrait; it reaches the profile only when save
        // sends it.
        portrait = url;
        GlideHelper.loadRounded(mContext, url, iv_head);
    }

    @Override
    public void showMessage(String msg) {
        toast(msg);
    }

    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_head:
                UploadPopupWindow pop = new UploadPopupWindow(mActivity);
                pop.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                pop.setListener(new UploadPopupWindow.PickListener() {
                    @Override
                    public void onCameraClick() {
                        // Kept in a field so the camera result in onActivityResult can be read
                        // from this uri.
                        photoUri = ImageFileUtils.createPhotoUri(mActivity);
                    }
                });
                break;
            case R.id.tv_copy:
                SystemUtils.copyAndToast(mContext, tv_agentid.getText().toString(), "已复制");
                break;
            case R.id.tv_bind:
                go(PhoneUpdateActivity.class);
                break;
            case R.id.rl_idcard:
                openIdentity(1, REQUEST_IDCARD);
                break;
            case R.id.rl_visitingcard:
                openIdentity(2, REQUEST_VISITINGCARD);
                break;
            case R.id.rl_jobinfor:
                openIdentity(3, REQUEST_JOBINFOR);
                break;
            case R.id.rl_city:
                if (!isVerified()) {
                    goForResult(CityListActivity.class, REQUEST_CITY);
                }
                break;
            case R.id.rl_area:
                // Areas belong to a city, so the picker needs cityId and is not opened without it.
                if (StringUtils2.isEmpty(cityId)) {
                    toast("请先选择城市");
                } else {
                    intent = new Intent();
                    intent.putExtra("cityId", cityId);
                    goForResult(intent, AreaActivity.class, REQUEST_AREA);
                }
                break;
            case R.id.rl_company:
                // Verified agents cannot change company, so this row does nothing for them.
                if (isVerified()) {
                    break;
                }
                if (StringUtils2.isEmpty(cityId)) {
                    toast("请先选择城市");
                } else {
                    intent = new Intent();
                    intent.putExtra("type", 1);
                    intent.putExtra("cityId", cityId);
                    goForResult(intent, SearchActivity.class, REQUEST_COMPANY);
                }
                break;
            case R.id.rl_branch:
                // Branches are listed per company, so the search gets type 2 with both the city id
                // and the company id.
                if (StringUtils2.isEmpty(companyId)) {
                    toast("请先选择公司");
                } else {
                    intent = new Intent();
                    intent.putExtra("type", 2);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("id", companyId);
                    goForResult(intent, SearchActivity.class, REQUEST_BRANCH);
                }
                break;
            case R.id.rl_advantage:
                intent = new Intent();
                intent.putExtra("from", "myDetail");
                goForResult(intent, AdvantageActivity.class, REQUEST_ADVANTAGE);
                break;
            case R.id.tv_update:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Types 1, 2 and 3 select the ID card, visiting card and job information photo;
     * onActivityResult stores the returned path by request code.
     */
    private void openIdentity(int type, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("from", true);
        goForResult(intent, IdentityActivity.class, requestCode);
    }

    private void save() {
        // Verified agents cannot edit the name, so it is read from the label instead of the edit
        // field.
        String realName = isVerified() ? tv_name.getText().toString().trim() : et_name.getText().toString().trim();
        // Checks run in order and stop at the first gap: name, city, district, company and ID
        // photo are required, while areaId, branch, visiting card, job photo, portrait and
        // advantage may be empty.
        if (StringUtils2.isEmpty(realName)) {
            toast("请输入姓名");
        } else if (StringUtils2.isEmpty(cityId)) {
            toast("请选择城市");
        } else if (StringUtils2.isEmpty(locationId)) {
            toast("请选择区域");
        } else if (StringUtils2.isEmpty(companyId)) {
            toast("请选择公司");
        } else if (StringUtils2.isEmpty(idcard)) {
            toast("请上传身份证照片");
        } else {
            showLoadingDialog();
            // The verified call carries no city or company id, since those stay fixed.
            if (isVerified()) {
                mPresenter.updateAuthAlter(realName, locationId, areaId, idcard, visitingCard, portrait,
                        branchId, jobInformation, advantage);
            } else {
                mPresenter.updateDetail(realName, cityId, locationId, areaId, companyId, idcard, visitingCard,
                        portrait, branchId, jobInformation, advantage);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handled before the result-code check, so the helper
        // receives cancellations too; an empty path uploads nothing.
        if (requestCode == ImageFileUtils.REQUEST_CAMERA || requestCode == ImageFileUtils.REQUEST_GALLERY) {
            String path = ImageFileUtils.handleActivityResult(requestCode, resultCode, data, mActivity, photoUri, 2);
            if (!StringUtils2.isEmpty(path)) {
                showLoadingDialog();
                mPresenter.uploadImage(path);
            }
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CITY:
                CityBean city = data.getParcelableExtra("city");
                // Picking the same city again keeps area, company and branch; a different city
                // clears them because they belonged to the old one.
                if (city != null && !city.id.equals(cityId)) {
                    cityId = city.id;
                    tv_city.setText(city.name);
                    locationId = areaId = companyId = branchId = null;
                    tv_area.setText("");
                    tv_company.setText("");
                    tv_branch.setText("");
                }
                break;
            case REQUEST_AREA:
                AreaBean district = data.getParcelableExtra("district");
                AreaBean area = data.getParcelableExtra("area");
                // Either extra may be missing, which clears the matching id and leaves that part
                // out of the label.
                locationId = district == null ? null : district.id;
                areaId = area == null ? null : area.id;
                tv_area.setText(joined(district == null ? null : district.name, area == null ? null : area.name));
                break;
            case REQUEST_COMPANY:
                IdNameBean company = data.getParcelableExtra("idName");
                if (company != null) {
                    companyId = company.id;
                    tv_company.setText(company.name);
                    // A new company invalidates the old branch, so it stays cleared until a branch
                    // of that company is picked.
                    branchId = null;
                    tv_branch.setText("");
                }
                break;
            case REQUEST_BRANCH:
                IdNameBean branch = data.getParcelableExtra("idName");
                if (branch != null) {
                    branchId = branch.id;
                    tv_branch.setText(branch.name);
                }
                break;
            case REQUEST_IDCARD:
                // A result without imgPath sets the field to null, and the row reads 未上传 again.
                idcard = data.getStringExtra("imgPath");
                showPhotoStates();
                break;
            case REQUEST_VISITINGCARD:
                visitingCard = data.getStringExtra("imgPath");
                showPhotoStates();
                break;
            case REQUEST_JOBINFOR:
                jobInformation = data.getStringExtra("imgPath");
                showPhotoStates();
                break;
            case REQUEST_ADVANTAGE:
                advantage = data.getStringExtra("content");
                tv_advantage.setText(advantage);
                break;
            default:
                break;
        }
    }
}
