/*
 * Lets the user pick three image documents from the gallery (a name card and the front and back of
 * an ID card), shows them, and posts them as one JSON submission. On start, doBusiness asks the
 * service for the user's current certification status. On code 0, dealData rebuilds the submission
 * list from the returned files and initData2View shows them. mSubmitData's photo list is the
 * shared state: gallery picks and server data both write to it, entries are keyed by strFileFlag
 * "0", "1" or "2", and the title bar's right text submits only when it holds exactly three
 * entries. The request code of each gallery pick doubles as the image type.
 */
package com.quarevio.lbjhinvestment.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.fragment.home.release.LabelBean;
import com.quarevio.lbjhinvestment.fragment.login.registered.model.RegisterInfo;
import com.quarevio.lbjhinvestment.fragment.mine.model.CheckAuthModel;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.investment.utils.Gallery;
import com.quarevio.lbjhinvestment.utils.GsonUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolBase64;
import com.quarevio.lbjhinvestment.utils.ToolFile;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.ImageLoader;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.weight.RoundImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipAuthenticationActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_namecard; // 名片
	private ImageView iv_pol_z; // 身份证-正
	private ImageView iv_pol_f; // 身份证-反
	/**
	 * 图片类型. 0 名片 1 身份证-正 2 身份证-反
	 */
	private int NAME = 0, POLZ = 1, POLF = 2;
	/**
	 * 标签实体
	 */
	private LabelBean mBean = new LabelBean(Parcel.obtain());
	/**
	 * Round avatar view, first filled from the cached "PHOTO" preference and later from the status
	 * response.
	 */
	private RoundImageView rv_heade_img;
	/**
	 * Result of the status check; getCheckAuth sets it before dealData and initData2View read it.
	 */
	private CheckAuthModel.CtusercertificaOperEntity mCtusercertificaOperEntity;
	/**
	 * Photo strings for the three documents as returned by the server, set in dealData and shown
	 * in initData2View.
	 */
	private String nameCard;
	private String pol_z;
	private String pol_f;
	/**
	 * Payload that submit serializes whole; getPicPath and dealData fill its photo list.
	 */
	private SubmitData mSubmitData = new SubmitData();


	@Override
	public int bindLayout() {
		return R.layout.fragment_vip_authentication;
	}

	@Override
	protected void initParms() {

	}

	/**
	 * The right text "认证" is registered with this listener, so tapping it reaches the
	 * iv_reusable_right_text case in onClick.
	 */
	@Override
	public void initView(View view) {
		setTitle("账号认证");
		setIsshowLeftImgBtn(true);
		setRightText("认证",this);
		SystemStatesBarUtils.setTopViewHeightColor(getContext(), findViewById(R.id.view_topview), 0);

		// The user id comes from shared preferences under "UID", with "" as the default when none
		// is stored.
		mSubmitData.strCtUserId = (String) SPrefUtils.get(getContext(),"UID","");

		view.findViewById(R.id.ll_select_namecard).setOnClickListener(this);
		view.findViewById(R.id.ll_select_pol_z).setOnClickListener(this);
		view.findViewById(R.id.ll_select_pol_f).setOnClickListener(this);

		rv_heade_img = (RoundImageView) view.findViewById(R.id.rv_heade_img);
		iv_namecard = (ImageView) view.findViewById(R.id.iv_namecard);
		iv_pol_z = (ImageView) view.findViewById(R.id.iv_pol_z);
		iv_pol_f = (ImageView) view.findViewById(R.id.iv_pol_f);

		// Shows the locally cached avatar at once, before the status check can replace it.
		ToolImageloader.getImageLoader(getContext()).displayImage((String) SPrefUtils.get(getContext(), "PHOTO", ""), rv_heade_img, ToolImageloader.getNorOption(R.drawable.photo_head));


	}


	@Override
	public void doBusiness(Context mContext) {
		// Only the status check runs here; the views must already be bound by initView, because
		// the response writes into them.
		getCheckAuth();
	}

	@Override
	public void onClick(View v) {
		// Each picker row passes its image type as the request code, so onActivityResult can tell
		// which document came back.
		switch (v.getId()) {
		case R.id.ll_select_namecard:
			selectPic(NAME);
			break;
		case R.id.ll_select_pol_z:
			selectPic(POLZ);
			break;
		case R.id.ll_select_pol_f:
			selectPic(POLF);
			break;
			case R.id.iv_reusable_right_text:
				// Example: with only the name card and the front of the ID picked, the size is 2,
				// so the toast shows and nothing is sent.
				if (mSubmitData.strCertificPhoto.size()!=3) {
					ToolToast.showShort("需上传3张证明材料");
					return;
				}
				submit();
				break;

		default:
			break;
		}
	}



	/**
	 * 打开相册
	 * 
	 */
	private void selectPic(int requestCode) {
		// GET_CONTENT with the openable category asks for a URI whose content can be read; the
		// type filter limits the picker to JPEG images.
		Intent intent_pic = new Intent(Intent.ACTION_GET_CONTENT);
		intent_pic.addCategory(Intent.CATEGORY_OPENABLE);
		intent_pic.setType("image/jpeg");
		startActivityForResult(intent_pic, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored, so earlier selections stay in the list.
		if (resultCode == Activity.RESULT_OK){
			getPicPath(requestCode, data);
		}
	}

	/**
	 * Resolves the picked URI to a file path, checks the extension, shows the image in the
	 * matching view and adds a base64 entry for it to the payload.
	 */
	private void getPicPath(int requestCode, Intent data) {
		if (data != null) {
			String picPath = null;

			// From API 19 a picked URI can come from a document provider, so Gallery.getPath
			// resolves it; older versions use the URI path directly.
			if (Build.VERSION.SDK_INT >= 19) {
				picPath = Gallery.getPath(getContext(), data.getData());
			} else {
				picPath = data.getData().getPath();
			}
			// Only jpg or png paths are accepted; a rejected pick shows a toast and leaves the
			// list unchanged.
			if (!ToolFile.isAssignFile(picPath, "jpg") && !ToolFile.isAssignFile(picPath, "png")) {
				Toast.makeText(getContext(), "仅支持jpg/png格式文件", Toast.LENGTH_SHORT).show();
			} else {
				CttxCertificaProp imgbean = new CttxCertificaProp();
				// Request code 0 is the name card and 1 the front; any other code is treated as
				// the back side.
				if (requestCode == NAME) {
					ImageLoader.getInstance().loadImage(picPath, iv_namecard);
					imgbean.strFileFlag = "0";
					// Any earlier entry with the same flag is removed before the new one is added,
					// so picking again replaces an image instead of adding a second one.
					removeRepeat("0");
				} else if (requestCode == POLZ) {
					ImageLoader.getInstance().loadImage(picPath, iv_pol_z);
					imgbean.strFileFlag = "1";
					removeRepeat("1");
				} else {
					ImageLoader.getInstance().loadImage(picPath, iv_pol_f);
					imgbean.strFileFlag = "2";
					removeRepeat("2");
				}
				// The photo is sent as the file's content encoded as a base64 string, not as a
				// path.
				imgbean.strCertifPhoto = ToolBase64.file2String(picPath);
				mSubmitData.strCertificPhoto.add(imgbean);

			}
		}
	}

	/**
	 * Removes entries in the payload whose flag equals the given one.
	 */
	private void removeRepeat(String flag) {
		for (int i = 0; i < mSubmitData.strCertificPhoto.size(); i++) {
			if (flag.equals(mSubmitData.strCertificPhoto.get(i).strFileFlag)){
				mSubmitData.strCertificPhoto.remove(i);
			}
		}
	}


	/**
	 * Shows a progress HUD and posts the whole payload as JSON in the form field
	 * "Cttx_UserCertific".
	 */
	private void submit() {
		SVProgressHUD.showWithStatus(getContext(), "正在提交...");

		Map<String, String> mParam = new HashMap<>();
		mParam.put("Cttx_UserCertific", GsonUtils.bean2Json(mSubmitData));
		new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Bt_SubBigDataToDb").params(mParam).post(new ResultCallback<RegisterInfo>() {
			@Override
			public void onError(Request request, Exception e) {
				SVProgressHUD.dismiss(getContext());
				Toast.makeText(getContext(), "调用服务失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(RegisterInfo response) {
				// Both callbacks dismiss the HUD first, so it never stays on screen after a reply
				// or an error.
				SVProgressHUD.dismiss(getContext());
				// ICode 0 means accepted: the success screen opens and this one finishes, so Back
				// does not return to the form.
				if (response.getICode() == 0) {
					Toast.makeText(getContext(), "认证信息已提交,我们将尽快处理", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(VipAuthenticationActivity.this, VipAuthSuccessActivity.class);
					startActivity(intent);
					finish();
				} else {
					Toast.makeText(getContext(), "调用服务失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * 请求认证状态
	 */
	private void getCheckAuth() {
		// The user id travels in the query string; the form body carries one entry with an empty
		// key and value.
		Map<String, String> mParam = new HashMap<>();
		mParam.put("", "");
		new OkHttpRequest.Builder()
		.url("http://203.0.113.11:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId?strCtUserId=" + SPrefUtils.get(this, "UID",""))
		.params(mParam)
		.post(new ResultCallback<CheckAuthModel>() {
			
			@Override
			public void onError(Request request, Exception e) {
				
			}
			
			@Override
			public void onResponse(CheckAuthModel response) {
				// A null response or any non-zero code leaves the form as it is.
				if (response ==null) return;
				if (0 ==response.getICode()) {
					mCtusercertificaOperEntity = response.getCtusercertificaOper();
					// dealData must run before initData2View, because the view update reads the
					// photo strings that dealData sets.
					dealData();
					initData2View();
				} 
			}
		});
	}

	/**
	 * Replaces the payload list with the server's files, so documents already on record count
	 * toward the three needed. Their photo strings are reused as returned, and the integer flags
	 * 0, 1 and 2 become the string flags "0", "1" and "2".
	 */
	private void dealData() {
		mSubmitData.strCertificPhoto.clear();
		for (int i = 0; i < mCtusercertificaOperEntity.getCtUserCertifFile().size(); i++) {
			CttxCertificaProp imgbean = new CttxCertificaProp();
			if (mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrFileFlag()==0) {
				nameCard = mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrCertifPhoto();
				imgbean.strFileFlag = "0";
				imgbean.strCertifPhoto = nameCard;
			}else if(1==mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrFileFlag()){
				pol_z = mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrCertifPhoto();
				imgbean.strFileFlag = "1";
				imgbean.strCertifPhoto = pol_z;

			}else if(2 == mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrFileFlag()){
				pol_f = mCtusercertificaOperEntity.getCtUserCertifFile().get(i).getStrCertifPhoto();
				imgbean.strFileFlag = "2";
				imgbean.strCertifPhoto = pol_f;
			}
			mSubmitData.strCertificPhoto.add(imgbean);
		}
	}


	/**
	 * Each document view passes its own drawable to getNorOption: the name card view uses
	 * namecard, and both ID views use policcard.
	 */
	private void initData2View() {
		// 头像
		ToolImageloader.getImageLoader(getContext()).displayImage(mCtusercertificaOperEntity.getStrCtUserPhoto(), rv_heade_img, ToolImageloader.getNorOption(R.drawable.photo_head));
		
		// 证件及材料
		ToolImageloader.getImageLoader(getContext()).displayImage(nameCard, iv_namecard, ToolImageloader.getNorOption(R.drawable.namecard));
		ToolImageloader.getImageLoader(getContext()).displayImage(pol_z, iv_pol_z, ToolImageloader.getNorOption(R.drawable.policcard));
		ToolImageloader.getImageLoader(getContext()).displayImage(pol_f, iv_pol_f, ToolImageloader.getNorOption(R.drawable.policcard));
	}



	/**
	 * Passed as a whole to GsonUtils.bean2Json, so these public fields make up the submitted JSON;
	 * strCertificType is always "1".
	 */
	private class SubmitData{
		public String strCtUserId;
		public String strCertificType = "1";
		public List<CttxCertificaProp> strCertificPhoto = new ArrayList<>();

		public SubmitData() {
		}
	}

	/**
	 * One document in the payload: strFileFlag "0" is the name card, "1" the front and "2" the
	 * back of the ID card.
	 */
	private class CttxCertificaProp{
		public String strFileFlag;
		public String strCertifPhoto;
	}
}
