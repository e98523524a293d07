/*
 * Shows a paged, searchable list of the current user's members, with actions to bind a new member
 * by phone number, set or remove an agent, and open a rate screen. One MyUserHttp instance,
 * created in initData, serves every page request. Its onSuccess appends the reply to the shared
 * list, toggles the empty view, sets pull-to-load, and either creates the adapter or refreshes it.
 * onRefresh, onLoadMore and the search button each change currentPage and the list before reusing
 * that request. Row clicks highlight the row and open the member's details after a delay.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.bean.MyUserBean;
import com.dalrator.apps.wuliushijie.http.IaSetUserHttp;
import com.dalrator.apps.wuliushijie.http.IuBindHttp;
import com.dalrator.apps.wuliushijie.http.MyUserHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.CustomDialog;
import com.dalrator.apps.wuliushijie.view.XListView;

import java.util.ArrayList;

public class MemberManagementActivity extends BaseActivty implements
		XListView.IXListViewListener {

	private boolean isSending = false;

	@Bind(R.id.lv_refresh)
	XListView lvRefresh;
	@Bind(R.id.ed_phonenum)
	EditText edPhonenum;
	@Bind(R.id.et_sou_smg)
	EditText etSouSmg;
	@Bind(R.id.tv_empty)
	TextView tvEmpty;
	/**
	 * A page number starting at 1, sent with each request; onLoadMore increments it, while refresh
	 * and search reset it to 1.
	 */
	private int currentPage = 1;
	/**
	 * Page size sent with each request; onSuccess turns pull-to-load off when a reply holds fewer
	 * than 15 rows.
	 */
	private int pageCount = 15;
	private boolean isSearch = false;
	/**
	 * Stays true until the first search; while it is true, an empty reply on any page hides the
	 * list and shows tvEmpty.
	 */
	private boolean isOne = true;
	/**
	 * Row count of the latest reply; it starts at 1, so the first search, before any reply, takes
	 * the non-empty branch in onClick.
	 */
	private int listSize = 1;
	private CountDownTimer countDownTimer;
	/**
	 * A single backing list that is handed to the adapter by reference through setList; onSuccess
	 * appends to it, so page 1 must be preceded by clear.
	 */
	private ArrayList<MyUserBean.RetMsgBean.ListBean> list = new ArrayList<>();
	private MyAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.act_admin_manage;
	}

	@Override
	protected void initAfterSetContentView() {
		super.initAfterSetContentView();
		initData();
		lvRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions run one ahead of the data list, so tapping the first member gives
				// position 1 and index 0.
				adapter.setPosition(position - 1);
				adapter.notifyDataSetChanged();

				userId = list.get(position - 1).getId() + "";
				phonoNo = list.get(position - 1).getPhoneNum();
				// The details open a second later, after the highlight has been drawn; userId and
				// phonoNo are read when the message runs, so a second tap within that second
				// changes what both messages open.
				handler.sendEmptyMessageDelayed(1, 1000);

			}
		});
	}

	/**
	 * Main-thread handler that, for message 1, opens UserDetailsActivity for the member chosen
	 * last in the item click.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				Intent intent = new Intent(MemberManagementActivity.this,
						UserDetailsActivity.class);
				intent.putExtra("userId", userId);
				intent.putExtra("phonoNo", phonoNo);
				startActivity(intent);

			}
		}
	};

	/**
	 * Set by the item click and read by the handler one second later.
	 */
	String userId;
	String phonoNo;
	private MyUserHttp myUserHttp;
	private int pagesSize;

	private void initData() {
		myUserHttp = new MyUserHttp() {

			@Override
			public void onSuccess(MyUserBean bean) {
				// Rows are appended before any check, which relies on callers clearing the list
				// before they ask for page 1.
				list.addAll(bean.getRetMsg().getList());
				// Before any search, an empty reply lands here and leaves the adapter, the
				// pull-to-load setting and the listener untouched.
				if (isOne && bean.getRetMsg().getList().size() == 0) {
					tvEmpty.setVisibility(View.VISIBLE);
					lvRefresh.setVisibility(View.GONE);
				} else {
					tvEmpty.setVisibility(View.GONE);
					lvRefresh.setVisibility(View.VISIBLE);
					pagesSize = bean.getRetMsg().getPages();

					if (lvRefresh != null) {
						// This value is temporary: further down it is set true again, and then
						// false for a short page.
						lvRefresh.setPullLoadEnable(currentPage <= pagesSize);
					}
					listSize = bean.getRetMsg().getList().size();

					// An empty first page with an adapter already set blanks edPhonenum to two
					// spaces. Exactly 11 characters of search text gives the "not registered"
					// toast; any other length asks for a valid number.
					if (adapter != null && listSize == 0 && currentPage == 1) {
						edPhonenum.setText("  ");

						if (etSouSmg.getText().length() >= 11
								&& etSouSmg.getText().length() <= 11) {
							showToast("此号码尚未注册");
						} else {
							showToast("请您输入正确的手机号码");
						}

						adapter.setList(list);
						adapter.notifyDataSetChanged();

						if (lvRefresh != null) {
							lvRefresh.setPullLoadEnable(false);
						}

					} else if (listSize != 0 && currentPage == 1 && (adapter == null || !isOne)) {
						edPhonenum.setText("" + etSouSmg.getText().toString());

					}
					if (lvRefresh != null) {
						lvRefresh.setPullLoadEnable(true);
					}
					// isSearch forces a new adapter, and the first shown reply also creates one.
					// Later replies reuse the adapter; since mBean is this same list object,
					// notifyDataSetChanged reveals the appended rows.
					if (isSearch) {
						adapter = new MyAdapter();
						adapter.setList(list);
						if (lvRefresh != null) {
							lvRefresh.setAdapter(adapter);
						}
					} else if (adapter == null) {
						adapter = new MyAdapter();
						adapter.setList(list);
						if (lvRefresh != null) {
							lvRefresh.setAdapter(adapter);
						}
					} else {
						adapter.setList(list);
						adapter.notifyDataSetChanged();
					}
					isSearch = false;
					if (lvRefresh != null) {
						// The refresh and load listener is attached only by replies that reach
						// this branch.
						lvRefresh.setXListViewListener(MemberManagementActivity.this);
					}
					// A reply shorter than 15 rows is treated as the last page. For example, a
					// full reply of 15 rows keeps loading on, and the next pull asks for
					// currentPage + 1.
					if (lvRefresh != null
							&& bean.getRetMsg().getList().size() < 15) {
						lvRefresh.setPullLoadEnable(false);
					}
					XlistViewUtils.onLoad(lvRefresh);
				}
			}
		};
		// First request: page 1 of 15 rows for the saved user id, with no search text.
		myUserHttp
				.execute(PrefUtil.getUserId(), currentPage + "", pageCount + "", "");
	}

	@Override
	public void onRefresh() {
		// Must reset to page 1 and empty list before the request, since onSuccess appends. The
		// adapter is null while the first reply was empty (a first member just bound).
		currentPage = 1;
		pageCount = 15;
		list.clear();
		if (adapter != null) {
		adapter.setList(list);
		adapter.notifyDataSetChanged();
		}
		// Enabled again here; onSuccess turns it off once more if the new first page is short.
		lvRefresh.setPullLoadEnable(true);
		myUserHttp.execute(PrefUtil.getUserId(),currentPage + "",pageCount + "","");
	}

	@Override
	public void onLoadMore() {
		// Moves to the next page before the request; onSuccess then appends that page's rows to
		// the list.
		currentPage++;
		myUserHttp.execute(PrefUtil.getUserId(),currentPage + "",pageCount + "","");
	}

	@OnClick({R.id.iv_back, R.id.set_good, R.id.tv_bound, R.id.btn_send})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.btn_send:
				// Empty search text stops here with a toast and leaves the list as it is.
				if(TextUtils.isEmpty(etSouSmg.getText().toString())){
					showToast("请输入搜索内容");
					return;
				}
				// Same reset as onRefresh. The adapter already holds this list object, so clearing
				// it also empties the rows on screen.
				currentPage = 1;
				pageCount = 15;
				list.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				// Clearing isOne sends an empty search result into the not-registered branch of
				// onSuccess instead of showing tvEmpty.
				isOne = false;
				myUserHttp.execute(PrefUtil.getUserId(),currentPage + "",pageCount + "",etSouSmg.getText().toString());
				// This runs before the reply arrives, so listSize still comes from the previous
				// reply. For example, after an empty result the next search blanks edPhonenum to
				// two spaces until onSuccess copies the text in.
				if (adapter != null && listSize == 0) {
					edPhonenum.setText("  ");
				} else {
					edPhonenum.setText("" + etSouSmg.getText().toString());
				}
				break;
			case R.id.tv_bound:
				// Binds whatever edPhonenum holds, which search has set to the searched number or
				// to blanks.
				IuBind();
				break;
			default:
				break;
		}
	}

	/**
	 * Sends a bind request for the number in edPhonenum under the current user. Retcode "1" clears
	 * the saved verify code and reloads page 1 through onRefresh; any other code, and a failure,
	 * show the same failure toast.
	 */
	private void IuBind() {
		new IuBindHttp(edPhonenum.getText().toString(), PrefUtil.getUserId()) {
			@Override
			public void onFail() {
				MemberManagementActivity.this.showToast("绑定失败,请稍后再试");
			}

			@Override
			public void onSuccess(String retcode) {
				if ("1".equals(retcode)) {
					MemberManagementActivity.this.showToast("添加会员成功");
					PrefUtil.saveVerifyCode("");
					MemberManagementActivity.this.onRefresh();
				} else {
					MemberManagementActivity.this.showToast("绑定失败,请稍后再试");
				}
			}
		}.execute();
	}

	/**
	 * Builds a toast centred on screen from the my_toast layout and puts the message into its
	 * TextViewInfo view.
	 */
	private void showToast(String string) {
		View toastRoot = getLayoutInflater().inflate(R.layout.my_toast, null);
		Toast toast = new Toast(MyApplication.getContext());
		toast.setView(toastRoot);
		toast.setGravity(Gravity.CENTER, 0, 0);
		TextView tv = (TextView) toastRoot.findViewById(R.id.TextViewInfo);
		tv.setText(string);
		toast.show();
	}

	/**
	 * Row adapter over the activity's list; it keeps one highlighted position and one dialog
	 * builder that every row's agent action reuses.
	 */
	class MyAdapter extends BaseAdapter {

		/**
		 * -1 means no row is highlighted; the item click sets the real index.
		 */
		private int itemPosition;
		private ArrayList<MyUserBean.RetMsgBean.ListBean> mBean;


		public void setList(ArrayList<MyUserBean.RetMsgBean.ListBean> mList) {
			mBean = mList;
		}

		@Override
		public int getCount() {
			return mBean.size();
		}

		/**
		 * All rows share this builder. Every agent click sets the message, title and both buttons
		 * again before create, so no listener from an earlier row is carried over.
		 */
		private CustomDialog.Builder builder = new CustomDialog.Builder(
				MemberManagementActivity.this);
		/**
		 * The current user's agent level, parsed once when the adapter is built; it stays 0 when
		 * none is saved. Promoting a member gives them this level plus one, so a user at level 2
		 * makes the member level 3.
		 */
		private int intLevel;

		public MyAdapter() {
			// The saved level is parsed only when it is not empty.
			if (!PrefUtil.getIaLevel().equals("")) {
				intLevel = Integer.parseInt(PrefUtil.getIaLevel());
			}

			itemPosition = -1;
		}

		public void setPosition(int position) {
			itemPosition = position;
		}

		class ViewHolder {
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}

			@Bind(R.id.tv_id)
			TextView tvId;
			@Bind(R.id.bu_rate)
			TextView buRate;
			@Bind(R.id.bu_ia)
			TextView buIa;
			@Bind(R.id.tv_phonenum)
			TextView tvPhonenum;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// View recycling: a holder is inflated and bound only for new rows; otherwise the one
			// stored in the tag is reused.
			if (convertView == null) {
				convertView = View.inflate(MemberManagementActivity.this,
						R.layout.item_user_management, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The background is set in both branches because a recycled view keeps whatever it had
			// last.
			if (itemPosition == position) {
				convertView.setBackgroundResource(R.color.item);
			} else {
				convertView.setBackgroundColor(Color.WHITE);
			}

			final MyUserBean.RetMsgBean.ListBean bean = mBean.get(position);
			holder.tvId.setText("" + bean.getId());
			holder.tvPhonenum.setText(bean.getPhoneNum());
			// An empty level means the member is not an agent, so the button offers to set one.
			if (TextUtils.isEmpty(bean.getIaLevel())) {
				holder.buIa.setText("设置代理");

			} else {
				final String iaLevel = bean.getIaLevel();
				final int Agent = bean.getChannelAgent();

				// For this user id, every agent row first gets the top-agent label; the level
				// checks below replace it for levels 0 to 5.
				if (PrefUtil.getUserId().equals("10000008")) {
					holder.buIa.setText("总代理");
				}
				if ("0".equals(iaLevel)) {
					holder.buIa.setText("总代理");
				} else if ("1".equals(iaLevel)) {
					// Level 1 splits on channelAgent: 0 gives the channel-agent label and 1 the
					// first-level label.
					if (Agent == 0) {
						holder.buIa.setText("渠道代理");
					} else if (1 == Agent) {
						holder.buIa.setText("一级代理");
					}
				} else if ("2".equals(iaLevel)) {
					holder.buIa.setText("二级代理");
				} else if ("3".equals(iaLevel)) {
					holder.buIa.setText("三级代理");
				} else if ("4".equals(iaLevel)) {
					holder.buIa.setText("四级代理");
				} else if ("5".equals(iaLevel)) {
					holder.buIa.setText("五级代理");
				}
			}
			// Agent button: with no level it offers promotion, otherwise removal. User 10000008
			// may promote only members whose recommend is empty or "1", and may remove only level
			// "1"; other users skip these checks.
			holder.buIa.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (TextUtils.isEmpty(bean.getIaLevel())) {
						if ("10000008".equals(PrefUtil.getUserId())) {
							if (TextUtils.isEmpty(bean.getRecommend())
									|| "1".equals(bean.getRecommend())) {
								builder.setMessage("将(" + bean.getPhoneNum()
										+ ")设置代理");
								builder.setTitle("设置代理");
								builder.setPositiveButton(
										"确定",
										new android.content.DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
												IaSetUserHttp iaSetUserHttp = new IaSetUserHttp() {

													@Override
													public void onSuccess(
															boolean retMsg) {
														// On success the row is updated in place to intLevel
														// + 1, without reloading the page.
														if (retMsg) {
															int i = intLevel + 1;
															bean.setIaLevel(""
																	+ i);
															MyAdapter.this.notifyDataSetChanged();

														}
													}
												};
												// The set dialogs send "1" as the first argument,
												// and the cancel dialogs send "0".
												iaSetUserHttp
														.execute(
																"1",
																PrefUtil.getUserId(),
																bean.getPhoneNum());
											}
										});
								builder.setNegativeButton(
										"取消",
										new android.content.DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();
							} else {
								showToast("您只能设置非代理人下的会员账号");
							}
						} else {
							builder.setMessage("将(" + bean.getPhoneNum() + ")设置代理");
							builder.setTitle("设置代理");
							builder.setPositiveButton(
									"确定",
									new android.content.DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											IaSetUserHttp iaSetUserHttp = new IaSetUserHttp() {

												@Override
												public void onSuccess(
														boolean retMsg) {
													if (retMsg) {
														int i = intLevel + 1;
														bean.setIaLevel(i + "");
														MyAdapter.this.notifyDataSetChanged();

													}
												}
											};
											iaSetUserHttp.execute(
													"1",
													PrefUtil.getUserId(),
													bean.getPhoneNum());
										}
									});
							builder.setNegativeButton(
									"取消",
									new android.content.DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							builder.create().show();
						}

					} else {
						if ("10000008".equals(PrefUtil.getUserId())) {
							if ("1".equals(bean.getIaLevel())) {
								builder.setMessage("将(" + bean.getPhoneNum()
										+ ")取消代理");
								builder.setTitle("取消代理");
								builder.setPositiveButton(
										"确定",
										new android.content.DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
												IaSetUserHttp iaSetUserHttp = new IaSetUserHttp() {

													@Override
													public void onSuccess(
															boolean retMsg) {
														if (retMsg) {
															// Clearing the level makes the row show the
															// set-agent label again on the next draw.
															bean.setIaLevel("");
															MyAdapter.this.notifyDataSetChanged();

														}
													}
												};
												iaSetUserHttp
														.execute(
																"0",
																PrefUtil.getUserId(),
																bean.getPhoneNum());
											}
										});
								builder.setNegativeButton(
										"取消",
										new android.content.DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();
							} else {
								showToast("您只能取消一级代理");
							}

						} else {
							builder.setMessage("将(" + bean.getPhoneNum()
									+ ")取消代理");
							builder.setTitle("取消代理");
							builder.setPositiveButton(
									"确定",
									new android.content.DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											IaSetUserHttp iaSetUserHttp = new IaSetUserHttp() {

												@Override
												public void onSuccess(
														boolean retMsg) {
													if (retMsg) {
														bean.setIaLevel("");
														MyAdapter.this.notifyDataSetChanged();

													}
												}
											};
											iaSetUserHttp.execute("0",
													PrefUtil.getUserId(),
													bean.getPhoneNum());
										}
									});
							builder.setNegativeButton(
									"取消",
									new android.content.DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							builder.create().show();
						}
					}

				}
			});

			// Rate button: saves the member's id and phone as the subordinate in prefs, then opens
			// RateActivity with the phone as an extra. For user 10000008, level "0" is refused;
			// otherwise the screen opens for level "1", or for a recommend that is empty, "1" or
			// 10000008.
			holder.buRate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {



					if ("10000008".equals(PrefUtil.getUserId())) {
						if ("0".equals(bean.getIaLevel())) {
							showToast("您不能调整自己");
						} else if ("1".equals(bean.getIaLevel())) {
							PrefUtil.saveSubordinateId(bean.getId() + "");
							PrefUtil.saveSubordinatePnum(bean.getPhoneNum());
							Intent intent = new Intent(MemberManagementActivity.this,
									RateActivity.class);
							intent.putExtra("phoneNum", bean.getPhoneNum());
							startActivity(intent);
						} else if (TextUtils.isEmpty(bean.getRecommend())
								|| "1".equals(bean.getRecommend())) {
							PrefUtil.saveSubordinateId(bean.getId() + "");
							PrefUtil.saveSubordinatePnum(bean.getPhoneNum());
							Intent intent = new Intent(MemberManagementActivity.this,
									RateActivity.class);
							intent.putExtra("phoneNum", bean.getPhoneNum());
							startActivity(intent);
						} else if ("10000008".equals(bean.getRecommend())) {
							PrefUtil.saveSubordinateId(bean.getId() + "");
							PrefUtil.saveSubordinatePnum(bean.getPhoneNum());
							Intent intent = new Intent(MemberManagementActivity.this,
									RateActivity.class);
							intent.putExtra("phoneNum", bean.getPhoneNum());
							startActivity(intent);
						} else {
							showToast("您只能调整非代理人下的会员账号");
						}
					} else {
						PrefUtil.saveSubordinateId(bean.getId() + "");
						PrefUtil.saveSubordinatePnum(bean.getPhoneNum());
						Intent intent = new Intent(MemberManagementActivity.this,
								RateActivity.class);
						intent.putExtra("phoneNum", bean.getPhoneNum());
						startActivity(intent);
					}
				}
			});
			return convertView;
		}

	}
}
