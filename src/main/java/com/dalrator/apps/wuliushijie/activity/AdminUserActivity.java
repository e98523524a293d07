/*
 * Admin screen that loads a user list from the server and lets the admin change one user's status
 * by phone number. On setup it builds and runs one list request. That request's success callback
 * installs a fresh adapter over the returned bean and adds a long-press that copies a row's phone
 * number. Each of the four action buttons first validates the typed number with check(), then
 * sends an AdminUserHttp with its own pair of flags. The two membership actions re-run the stored
 * list request so the list shows the change.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.bean.UserListBean;
import com.dalrator.apps.wuliushijie.http.AdminObserveUserHttp;
import com.dalrator.apps.wuliushijie.http.AdminUserHttp;
import com.dalrator.apps.wuliushijie.util.ClipboardManagerUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

public class AdminUserActivity extends BaseActivty {

    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Application context, set in initAfterSetContentView and used for every toast; it must be set
     * before any click handler runs.
     */
    private Context context;
    /**
     * Kept as a field so the membership handlers can re-run the same list request after a change.
     */
    private AdminObserveUserHttp observeUserHttp;

    @Override
    protected int getLayoutId() {
        return R.layout.act_admin_user;
    }

    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        context = MyApplication.getContext();
        // These three arguments are fixed when the object is built, so each refresh requests the
        // same list.
        observeUserHttp = new AdminObserveUserHttp("A", "1", "1000") {
            @Override
            public void onSuccess(final UserListBean bean) {
                super.onSuccess(bean);
                // A new adapter is built for each response instead of updating the old one, so the
                // list shows exactly the latest bean.
                lv.setAdapter(new MyAdapter(bean));
                lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // The position indexes the same list the adapter renders, so
                            // long-pressing row N copies the number shown in row N. A
                            // NullPointerException anywhere in the chain is caught, and then
                            // nothing is copied and no toast appears.
                            ClipboardManagerUtil.copy(bean.getRetMsg().getList().get(position).getPhoneNum(), AdminUserActivity.this);
                            ToastUtil.showToast(context, R.layout.my_toast, "手机号码已复制到剪切板.");
                        } catch (NullPointerException e) {

                        }
                        return false;
                    }
                });
            }
        };
        observeUserHttp.execute();
    }

    @OnClick({R.id.iv_back, R.id.set_vip, R.id.set_illegal, R.id.set_good, R.id.cancel_vip})
    public void onClick(View view) {
        // One handler serves all five bound buttons and chooses the action by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.set_vip:

                // check() returns true for a bad number, so the request is sent only when the
                // input passes.
                if (!check()) {
                    new AdminUserHttp(editText.getText().toString(), "A", "1") {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showToast(context, R.layout.my_toast, editText.getText().toString() + "已设置为会员");
                            // Reloads the list after a membership change; the two blocking cases
                            // below do not reload.
                            observeUserHttp.execute();
                        }
                    }.execute();
                }
                break;

            case R.id.set_good:

                if (!check()) {
                    new AdminUserHttp(editText.getText().toString(), "B", "0") {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showToast(context, R.layout.my_toast, editText.getText().toString() + "取消拉黑");
                        }
                    }.execute();
                }
                break;

            case R.id.set_illegal:

                if (!check()) {
                    new AdminUserHttp(editText.getText().toString(), "B", "1") {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showToast(context, R.layout.my_toast, editText.getText().toString() + "已被拉黑");
                        }
                    }.execute();
                }
                break;

            case R.id.cancel_vip:
                if (!check()) {
                    new AdminUserHttp(editText.getText().toString(), "A", "0") {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showToast(context, R.layout.my_toast, editText.getText().toString() + "的会员身份已被取消");
                            observeUserHttp.execute();
                        }
                    }.execute();
                }
                break;
        }
    }

    /**
     * Returns true when the field text is not a mobile number, after focusing the field and
     * showing a toast; callers negate the result.
     */
    private boolean check() {
        boolean isWrong = false;
        if (!StringUtils.isMobile(editText.getText().toString())) {
            editText.requestFocus();
            ToastUtil.showToast(context, R.layout.my_toast, "请输入正确的手机号码");
            isWrong = true;
        }
        return isWrong;
    }

    class MyAdapter extends BaseAdapter {
        private UserListBean mBean;

        public MyAdapter(UserListBean bean) {
            this.mBean = bean;
        }

        @Override
        public int getCount() {
            // Returns 0 when the bean, its message or its list is null, so getView is not called
            // for such a response.
            return mBean != null && mBean.getRetMsg() != null && mBean.getRetMsg().getList() != null ? mBean.getRetMsg().getList().size() : 0;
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
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered. A recycled row reuses the
            // holder stored in its tag, which avoids binding again.
            if (convertView == null) {
                convertView = View.inflate(AdminUserActivity.this, R.layout.item_observe_user, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvId.setText(mBean.getRetMsg().getList().get(position).getId());
            holder.tvPhonenum.setText(mBean.getRetMsg().getList().get(position).getPhoneNum());

            // A new listener is set every time the row is drawn. It ignores the position, so the
            // button in every row opens RateActivity the same way.
            holder.buRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(RateActivity.class);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_phonenum)
            TextView tvPhonenum;
            @Bind(R.id.tv_id)
            TextView tvId;
            @Bind(R.id.bu_rate)
            Button buRate;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
