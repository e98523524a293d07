/*
 * Shows and submits a company's qualification-review form. On setup it registers with the default
 * EventBus for city-picker results and loads the user's existing record into the text fields, the
 * three picture buttons and a status line. When that record has an id, the screen switches to
 * modify mode. Each picture slot is filled through a popup that starts the camera or the gallery.
 * onActivityResult decodes the returned image into the slot chosen by index and keeps a JPEG
 * base64 data URI for upload. Submit checks the required fields, blocks a second request with
 * isClicked, posts every field, and on success reloads the record id so later submits modify it.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.bean.QualificationBean;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.http.QualificationHttp;
import com.dalrator.apps.wuliushijie.http.UserIdentityHttp;
import com.dalrator.apps.wuliushijie.myutils.MyViewPopupWindow;
import com.dalrator.apps.wuliushijie.myutils.PopupwindowCallBack;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资质审核信息提交页面
 */
public class ShenheNew01Activity extends BaseActivty {

	/**
	 * MIME pattern given to the gallery pick intent so any image type can be chosen.
	 */
	public static final String IMAGE_UNSPECIFIED = "image/*";
	/**
	 * Request code for the camera intent, matched in onActivityResult to read back the captured
	 * file.
	 */
	public static final int CAMERA = 0x21;
	public static final int LOCATION = 0x17;
	/**
	 * Request code for the gallery pick, matched in onActivityResult to read the returned Uri.
	 */
	public static final int PICTRUE_LIBS = 0x16;

	private static final int REQUECT_CODE_SDCARD = 82;

	@Bind(R.id.scroll_view)
	ScrollView scrollView;

	@Bind(R.id.ll_shenhe_new01)
	LinearLayout ll_shenhe_new01;

	@Bind(R.id.ll_startCity)
	View ll_startCity;

	@Bind(R.id.ll_endCity)
	View ll_endCity;

	@Bind(R.id.companyName)
	EditText companyName;

	@Bind(R.id.tv_msg)
	TextView tvMsg;

	@Bind(R.id.telephone)
	EditText et_telephone;

	@Bind(R.id.companyAddr)
	EditText companyAddr;

	@Bind(R.id.startCity)
	TextView tv_startCity;

	@Bind(R.id.specialLineDetail)
	EditText specialLineDetail;

	@Bind(R.id.endCity)
	TextView endCity;

	@Bind(R.id.startPlace)
	EditText startPlace;

	@Bind(R.id.startPhone)
	EditText startPhone;

	@Bind(R.id.startContact)
	EditText et_startContact;

	@Bind(R.id.endPlace)
	EditText endPlace;

	@Bind(R.id.endPhone)
	EditText endPhone;

	@Bind(R.id.endContact)
	EditText endContact;

	@Bind(R.id.iv01)
	SimpleDraweeView iv01;

	@Bind(R.id.iv02)
	SimpleDraweeView iv02;

	@Bind(R.id.iv03)
	SimpleDraweeView iv03;
	@Bind(R.id.iv_open_01)
	ImageView open01;
	@Bind(R.id.iv_open_02)
	ImageView open02;
	@Bind(R.id.iv_open_03)
	ImageView open03;
	@Bind(R.id.rl_submit)
	View rlSubmit;
	@Bind(R.id.tv_submit)
	TextView tv_submit;

	private EventBus bus;

	private boolean isOne = true;
	/**
	 * Picture slot (1, 2 or 3) that the next image result fills. It is set in onClick before the
	 * popup opens and read in onActivityResult; any other value leaves both the display and the
	 * upload strings untouched.
	 */
	private int index;
	// ===========================提交审核的字段==============================
	private String qualificationId = "";
	/**
	 * "0" sends an add and "1" a modify. It changes to "1" when the loaded record has an id or
	 * after a successful submit.
	 */
	private String operate = "0";
	private String name = "";
	private String telephone = "";
	private String companyAdr = "";
	private String remarks = "";
	private String startCity = "";
	private String desCity = "";
	private String departure = "";
	private String startMobile = "";
	private String startContact = "";
	private String destination = "";
	private String desMobile = "";
	private String desContact = "";
	/**
	 * Each material string stays empty until a picture is chosen for that slot, and is sent as-is
	 * in every submit.
	 */
	private String material1Base64 = "";
	private String material2Base64 = "";
	private String material3Base64 = "";

	/**
	 * True while a submit request is in flight; both QualificationHttp callbacks reset it so the
	 * button works again.
	 */
	private boolean isClicked = false;

	/**
	 * Province values read from PrefUtil when a city event arrives. They stay null until then and
	 * are passed to QualificationHttp unchanged.
	 */
	private String startPro;
	private String desPro;
	private DisplayImageOptions options1;

	@Override
	protected int getLayoutId() {
		return R.layout.act_shenhe_new01;
	}

	@Override
	protected void initAfterSetContentView() {

		bus = EventBus.getDefault();
		bus.register(this);

		// The same placeholder covers loading, an empty URL and a failed load. RGB_565 stores 2
		// bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory.
		options1 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.pic_dir) //
				.showImageForEmptyUri(R.mipmap.pic_dir) //
				.showImageOnFail(R.mipmap.pic_dir) //
				.cacheInMemory(true) //
				.cacheOnDisk(true) //
				.considerExifParams(true) //
				.bitmapConfig(Bitmap.Config.RGB_565) //
				.build();

		// 获取后台将要展示的数据
		new UserIdentityHttp(PrefUtil.getUserId()) {

			// A null bean or null retmsg returns early. The form then stays blank and operate
			// stays "0", so the first submit is an add.
			@Override
			public void onSuccess(QualificationBean qualificationBean) {
				if (qualificationBean == null) {
					return;
				}
				if (qualificationBean.getRetmsg() == null) {
					return;
				}
				QualificationBean.RetmsgBean retmsgBean = qualificationBean.getRetmsg();
				// 资质ID
				if (retmsgBean.getId().isEmpty()) {
					qualificationId = "";
					// 增加操作
					operate = "0";
				} else {
					// A non-empty id means a record already exists. The button label and operate
					// change so the next submit modifies that record instead of adding one.
					qualificationId = retmsgBean.getId();
					tv_submit.setText("修改");
					// 修改操作
					operate = "1";
				}
				// 公司名称
				companyName.setText(retmsgBean.getName());
				// 公司电话
				et_telephone.setText(retmsgBean.getTelephone());
				// 公司地址
				companyAddr.setText(retmsgBean.getCompanyAddr());
				// 专线描述
				specialLineDetail.setText(retmsgBean.getRemarks());

				// 始发城市
				tv_startCity.setText(retmsgBean.getStartCity());
				// 目的城市
				endCity.setText(retmsgBean.getDesCity());

				// 始发地点
				startPlace.setText(retmsgBean.getDeparture());
				// 始发地电话
				startPhone.setText(retmsgBean.getStartMobile());
				// 始发地联系人
				et_startContact.setText(retmsgBean.getStartContact());
				// 目的地点
				endPlace.setText(retmsgBean.getDestination());
				// 目的地电话
				endPhone.setText(retmsgBean.getDesMobile());
				// 目的地址联系人
				endContact.setText(retmsgBean.getDesContact());

				// 图片一
				String str = StringUtil.getQualificationUrl(retmsgBean.getMaterial1Url());
				// The stored picture is loaded into the tappable open01 button itself, so the user
				// sees the current material in the slot they would tap to replace it.
				ImageLoader.getInstance().displayImage(str, open01, options1);

				// 图片二
				str = StringUtil.getQualificationUrl(retmsgBean.getMaterial2Url());
				ImageLoader.getInstance().displayImage(str, open02, options1);

				// 图片三
				str = StringUtil.getQualificationUrl(retmsgBean.getMaterial3Url());
				ImageLoader.getInstance().displayImage(str, open03, options1);

				// Status 0, 1 and 2 pick the under-review, passed and rejected labels; any other
				// value leaves tvMsg as it was.
				if (retmsgBean.getStatus() == 0) {
					tvMsg.setText("  基本信息(审核中)");
				} else if (retmsgBean.getStatus() == 1) {
					tvMsg.setText("  基本信息(审核通过)");
				} else if (retmsgBean.getStatus() == 2) {
					tvMsg.setText("  基本信息(审核未通过,请修改)");
				}
			}

			@Override
			public void onFail() {
			}

		}.execute();
	}

	/**
	 * 设置页面中控件的操作
	 */
	private void setShenheIng() {
		// Read-only mode: it hides the three picture buttons and the submit bar, then disables
		// every input through setEditTextUnabled.
		open01.setVisibility(View.GONE);
		open02.setVisibility(View.GONE);
		open03.setVisibility(View.GONE);
		rlSubmit.setVisibility(View.GONE);
		setEditTextUnabled();
	}

	@OnClick({ R.id.iv_back, R.id.tv_submit, R.id.ll_startCity, R.id.ll_endCity, R.id.iv_open_01, R.id.iv_open_02,
			R.id.iv_open_03, R.id.iv_share })
	public void onClick(View view) {
		// One handler serves every bound click; the view id chooses the action.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_submit:
				// Required fields are checked top to bottom. The first empty one gets focus and a
				// toast, and the method returns before any request. Emptiness is tested on the raw
				// text while the stored value is trimmed: an entry of three spaces passes the
				// check and is sent as "".
				if (TextUtils.isEmpty(companyName.getText().toString())) {
					companyName.requestFocus();
					ToastUtil.show("请填写公司名称");
					return;
				} else {
					name = companyName.getText().toString().trim();
				}

				if (TextUtils.isEmpty(et_telephone.getText().toString())) {
					et_telephone.requestFocus();
					ToastUtil.show("请填写公司电话");
					return;
				} else {
					telephone = et_telephone.getText().toString().trim();
				}

				if (TextUtils.isEmpty(companyAddr.getText().toString())) {
					companyAddr.requestFocus();
					ToastUtil.show("请填写公司地址");
					return;
				} else {
					companyAdr = companyAddr.getText().toString().trim();
				}

				if (TextUtils.isEmpty(specialLineDetail.getText().toString())) {
					specialLineDetail.requestFocus();
					ToastUtil.show("请填写专线描述");
					return;
				} else {
					remarks = specialLineDetail.getText().toString().trim();
				}

				if (TextUtils.isEmpty(startPlace.getText().toString())) {
					startPlace.requestFocus();
					ToastUtil.show("请填写始发地址");
					return;
				} else {
					departure = startPlace.getText().toString().trim();
				}

				if (TextUtils.isEmpty(startPhone.getText().toString())) {
					startPhone.requestFocus();
					ToastUtil.show("请填写始发地电话");
					return;
				} else {
					startMobile = startPhone.getText().toString().trim();
				}
				if (TextUtils.isEmpty(et_startContact.getText().toString())) {
					et_startContact.requestFocus();
					ToastUtil.show("请填写始发地联系人");
					return;
				} else {
					startContact = et_startContact.getText().toString().trim();
				}

				// The destination place, phone and contact are optional and may be sent empty.
				destination = endPlace.getText().toString().trim();
				desMobile = endPhone.getText().toString().trim();
				desContact = endContact.getText().toString().trim();

				// The guard sits after validation, so a failed check never sets the flag. A tap
				// while the request is pending returns here without sending again.
				if (isClicked) {
					return;
				} else {
					isClicked = true;
				}

				// 未选择城市时提交空值
				startCity = tv_startCity.getText().toString().contains("请选择") ? "" : tv_startCity.getText().toString();
				// Any text containing the placeholder phrase counts as unselected, so the field
				// goes out as an empty string rather than the prompt.
				desCity = endCity.getText().toString().contains("请选择") ? "" : endCity.getText().toString();

				// 提交认证
				new QualificationHttp(qualificationId, PrefUtil.getUserId(), operate, name, telephone, companyAdr,
						remarks, startPro, startCity, desPro, desCity, departure, startMobile, startContact,
						destination, desMobile, desContact, material1Base64, material2Base64, material3Base64) {

					@Override
					public void onSuccess() {
						// Success clears the guard, shows the under-review label, toasts and
						// scrolls to the top. It then fetches the record again so an id created by
						// this add is picked up.
						isClicked = false;
						tvMsg.setText("  基本信息(审核中)");
						ToastUtil.show("提交成功,我们会在24小时之后完成审核!");
						scrollView.smoothScrollTo(0, 0);
						new UserIdentityHttp(PrefUtil.getUserId()) {
							@Override
							public void onSuccess(QualificationBean bean) {
								if (bean != null && bean.getRetmsg() != null
										&& !TextUtils.isEmpty(bean.getRetmsg().getId())) {
									// Only a non-empty id switches to modify mode; otherwise
									// operate keeps its current value.
									qualificationId = bean.getRetmsg().getId();
									operate = "1";
									tv_submit.setText("修改");
								}
							}
						}.execute();
					}

					@Override
					public void onFail() {
						// Clearing the guard on failure lets the user retry with the same data.
						isClicked = false;
						ToastUtil.show("提交审核失败,请稍后再试!");
					}
				}.execute();
				break;
			case R.id.ll_startCity:
				// The CityType in the CityEvent tells the picker which end of the line is being
				// chosen; the selected city reaches this screen through the @Subscribe methods.
				PickerHelper.showStartCityPicker(ShenheNew01Activity.this, new CityEvent(CityType.START_CITY));
				break;
			case R.id.ll_endCity:
				PickerHelper.showStartCityPicker(ShenheNew01Activity.this, new CityEvent(CityType.END_CITY));
				break;
			case R.id.iv_open_01:
				// index must be set before the popup so the later result fills the tapped slot.
				// The soft keyboard is hidden when active so it does not cover the popup.
				index = 1;
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				boolean isOpen = imm.isActive();
				if (isOpen) {
					imm.hideSoftInputFromWindow(ll_shenhe_new01.getWindowToken(), 0);
				}
				showPopupWindow();
				break;
			case R.id.iv_open_02:
				index = 2;
				InputMethodManager immtwo = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				boolean isOpentwo = immtwo.isActive();
				if (isOpentwo) {
					immtwo.hideSoftInputFromWindow(ll_shenhe_new01.getWindowToken(), 0);
				}
				showPopupWindow();
				break;
			case R.id.iv_open_03:
				index = 3;
				InputMethodManager immthree = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				boolean isOpenthree = immthree.isActive();
				if (isOpenthree) {
					immthree.hideSoftInputFromWindow(ll_shenhe_new01.getWindowToken(), 0);
				}
				showPopupWindow();
				break;

			default:
				break;
		}
	}


	/**
	 * 设置页面控件的不可编辑状态
	 */
	private void setEditTextUnabled() {
		// Each field is disabled and given the hint so an empty field still reads as a value. The
		// two city rows are disabled too, which stops their clicks from opening the picker.
		companyName.setEnabled(false);
		companyName.setHint("无");

		et_telephone.setEnabled(false);
		et_telephone.setHint("无");

		companyAddr.setEnabled(false);
		companyAddr.setHint("无");

		specialLineDetail.setEnabled(false);
		specialLineDetail.setHint("无");

		startPlace.setEnabled(false);
		startPlace.setHint("无");

		startPhone.setEnabled(false);
		startPhone.setHint("无");

		et_startContact.setEnabled(false);
		et_startContact.setHint("无");

		endPlace.setEnabled(false);
		endPlace.setHint("无");

		endPhone.setEnabled(false);
		endPhone.setHint("无");

		endContact.setEnabled(false);
		endContact.setHint("无");

		ll_startCity.setEnabled(false);
		ll_endCity.setEnabled(false);
	}

	/**
	 * 设置始发地址
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setStartAddr(StartCitySelectedEvent obj) {
		// The null check covers an event delivered after unbind has cleared the view fields.
		if (tv_startCity != null) {
			tv_startCity.setText(obj.getCity());
		}
		// The province is read from PrefUtil at the moment the event arrives, pairing it with the
		// city just shown.
		startPro = PrefUtil.getStartPro();
	}

	/**
	 * 设置目的地址
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setEndAddr(EndCitySelectedEvent obj) {
		if (endCity != null) {
			endCity.setText(obj.getCity());
		}
		desPro = PrefUtil.getStartPro();
	}


	/**
	 * 弹出选择框，从相册选取或使用系统相机拍照
	 */
	private void showPopupWindow() {
		// The popup offers camera, gallery and cancel. Each choice dismisses it, and the chosen
		// action's result goes to onActivityResult with the slot already held in index.
		final MyViewPopupWindow popupWindow = new MyViewPopupWindow(ShenheNew01Activity.this, R.layout.pwluntan_photo);
		popupWindow.setEnableBack(true, R.id.popupWindow_chosse_rl);
		popupWindow.setpopupwindowListener(new PopupwindowCallBack() {
			@Override
			public void dialogsetListener(MyViewPopupWindow popwindow) {

			}

			@Override
			public void popupwindowFindById(final View view) {
				LinearLayout takePhoto = (LinearLayout) view.findViewById(R.id.layout_takePhoto_pw);
				LinearLayout photo = (LinearLayout) view.findViewById(R.id.layout_photo_pw);
				LinearLayout cancle = (LinearLayout) view.findViewById(R.id.layout_cancle);
				takePhoto.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the camera permission is checked. If it is missing, camera and
						// storage are requested together under code 1, and
						// onRequestPermissionsResult starts the photo once the camera grant comes
						// back.
						if (ContextCompat.checkSelfPermission(ShenheNew01Activity.this, Manifest.permission.CAMERA)
								!= PackageManager.PERMISSION_GRANTED) {
							ActivityCompat.requestPermissions(ShenheNew01Activity.this, new String[] { Manifest.permission.CAMERA,
									Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
						} else {
							takePhoto();
						}
						popupWindow.setpopupwindowDismiss(R.id.popupWindow_chosse_rl);
						popupWindow.dismiss();
					}
				});
				photo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The gallery result returns under PICTRUE_LIBS and is applied to the slot
						// in index.
						isOne = false;
						Intent intent1 = new Intent(Intent.ACTION_PICK, null);
						intent1.setType(IMAGE_UNSPECIFIED);
						startActivityForResult(intent1, PICTRUE_LIBS);
						popupWindow.setpopupwindowDismiss(R.id.popupWindow_chosse_rl);
						popupWindow.dismiss();
					}
				});
				cancle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						popupWindow.setpopupwindowDismiss(R.id.popupWindow_chosse_rl);
						popupWindow.dismiss();
					}
				});
			}

			@Override
			public void onclick(View view) {
			}
		});
		// The popup is anchored to the submit bar at the bottom of the window.
		popupWindow.showAtLocation(rlSubmit, Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0:
				// A result under request code 0 only clears isOne and does not touch any picture
				// slot.
				isOne = false;
				break;
			case PICTRUE_LIBS:
				// 从相册选取图片返回
				if (resultCode == Activity.RESULT_OK) {
					// 获取选中图片的路径
					Uri uri = data.getData();
					// The returned Uri is turned into a file path so BitmapFactory can decode it;
					// a Uri that yields no path or an unreadable file gives a null bitmap.
					String path = getRealFilePathFromUri(this, uri);
					Bitmap bitMap = BitmapFactory.decodeFile(path);
					// A null bitmap leaves both the displayed picture and its base64 string
					// unchanged.
					if (bitMap == null) {
						break;
					}
					switch (index) {
						case 1:
							open01.setImageBitmap(bitMap);
							break;
						case 2:
							open02.setImageBitmap(bitMap);
							break;
						case 3:
							open03.setImageBitmap(bitMap);
							break;
						default:
							break;
					}

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// JPEG quality 20 (of 0–100) keeps the upload small. The data-URI prefix
					// labels the payload as JPEG, and Base64.DEFAULT inserts a line break every 76
					// characters.
					bitMap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
					switch (index) {
						case 1:
							material1Base64 = "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
							break;
						case 2:
							material2Base64 = "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
							break;
						case 3:
							material3Base64 = "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
							break;
						default:
							break;
					}
				}
				break;
			case CAMERA:
				// 拍照返回
				if (resultCode == Activity.RESULT_OK) {
					// 获取SDCard指定目录下
					File sdCardDir = Environment.getExternalStorageDirectory();
					// The camera intent does not return the image in its result Intent. The
					// picture is read back from the same temp.jpg path that takePhoto passed as
					// EXTRA_OUTPUT, so a later capture overwrites the previous one.
					File cameraFile = new File(sdCardDir, "temp.jpg");
					Uri uri = Uri.fromFile(cameraFile);
					String path = getRealFilePathFromUri(this, uri);
					Bitmap bitMap = BitmapFactory.decodeFile(path);
					if (bitMap == null) {
						break;
					}
					switch (index) {
						case 1:
							open01.setImageBitmap(bitMap);
							break;
						case 2:
							open02.setImageBitmap(bitMap);
							break;
						case 3:
							open03.setImageBitmap(bitMap);
							break;
						default:
							break;
					}
					// 将bitMap解析成base64
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bitMap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
					switch (index) {
						case 1:
							material1Base64 = "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
							break;
						case 2:
							material2Base64 = "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
							break;
						case 3:
							material3Base64 = "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
							break;
						default:
							break;
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 直接照相
	 */
	private void takePhoto() {
		// The capture target lives on external storage, so the camera is only started when that
		// storage is mounted; otherwise a toast asks for a card.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 照片保存到存储卡的temp.jpg
			File cameraFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
			Uri picFileFullName = Uri.fromFile(cameraFile);
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, picFileFullName);
			startActivityForResult(intentFromCapture, CAMERA);
		} else {
			ToastUtil.show("请插入内存卡");
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 1 matches the popup's request. grantResults[0] is the camera permission because it
		// was listed first, so the photo starts whenever the camera is granted, whatever the
		// storage answer.
		if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			takePhoto();
		}
	}

	/**
	 * 根据Uri获取真实路径
	 */
	public static String getRealFilePathFromUri(Context context, Uri contentUri) {
		// file Uris and Uris with no scheme give their path directly. content Uris are resolved by
		// querying the media DATA column, and any other scheme returns null. Example: a file Uri
		// for temp.jpg in external storage yields that file's absolute path.
		if (null == contentUri) {
			return null;
		}
		String filePath = null;
		String uriScheme = contentUri.getScheme();
		if (null == uriScheme) {
			filePath = contentUri.getPath();
		} else if (ContentResolver.SCHEME_FILE.equals(uriScheme)) {
			filePath = contentUri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(uriScheme)) {
			Cursor cursor = context.getContentResolver().query(contentUri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					// getColumnIndex returns -1 when the provider has no DATA column, leaving
					// filePath null.
					int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (index > -1) {
						filePath = cursor.getString(index);
					}
				}
				// The cursor is closed whether or not a row was found.
				cursor.close();
			}
		}
		return filePath;
	}
}
