/*
 * Binds an insurance-standard editing panel for one product: editable fields get the user's
 * per-category minimum charges and rates, and read-only labels get the agent's values. Pressing
 * the adjustment button sends the edited values through IaManageHttp2. The constructor stores the
 * view, context and both beans, and binds only when both beans are non-null. Otherwise no widgets
 * are looked up and no click listener is registered, so the button never reaches onClick. The
 * agentId, pNum and ialevel chosen in init are kept in fields and sent with every submission.
 */
package com.dalrator.apps.wuliushijie.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.bean.InsuranceDetaBean;
import com.dalrator.apps.wuliushijie.http.IaManageHttp2;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

/**
 * Implements View.OnClickListener itself so the adjustment button can register this instance
 * directly.
 */
public class TaiPingViewHelper implements View.OnClickListener {
    /**
     * Read-only labels for the agent's values, with one minimum-charge label and one rate label
     * for each of the seven categories pjb, pyq, gjb, zjb, zyq, jjb and jyq.
     */
    private TextView agentPjbMinC,agentPyqMinC,agentGjbMinC,agentZjbMinC,agentZyqMinC,agentJjbMinC,agentJyqMinC,
            agentPjbRate,agentPyqRate,agentGjbRate,agentZjbRate,agentZyqRate,agentJjbRate,agentJyqRate;
    /**
     * Editable inputs for the same seven categories; their text is read back unchanged on submit.
     */
    private EditText pjbMinC,pyqMinC,gjbMinC,zjbMinC,zyqMinC,jjbMinC,jyqMinC,
            pjbRate,pyqRate,gjbRate,zjbRate,zyqRate,jjbRate,jyqRate;
    private Button adJustment;
    /**
     * Identity sent with each update; set in init, where it may be replaced by subordinate values
     * from PrefUtil.
     */
    private String agentId,pNum,ialevel;
    private View view;
    private Context context;
    private InsuranceDetaBean.RetMsgBean.UserIABean userIABean;
    private InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean;

    public TaiPingViewHelper(View view, Context context, InsuranceDetaBean.RetMsgBean.UserIABean userIABean, InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean) {
        this.view = view;
        this.context = context;
        this.userIABean = userIABean;
        this.agentIABean = agentIABean;

        // Both beans are dereferenced throughout init, so binding is skipped when either one is
        // missing.
        if ((agentIABean!=null) && (userIABean!=null)) {
            init();
        }
    }

    /**
     * Looks up every widget in the supplied view, so the layout must contain all these ids; a
     * missing id yields null, and the later setText or setOnClickListener call on it throws.
     */
    private void init() {
        pjbMinC = (EditText) view.findViewById(R.id.pjbMinC);
        pyqMinC = (EditText) view.findViewById(R.id.pyqMinC);
        gjbMinC = (EditText) view.findViewById(R.id.gjbMinC);
        jjbMinC = (EditText) view.findViewById(R.id.jjbMinC);
        jyqMinC = (EditText) view.findViewById(R.id.jyqMinC);
        zjbMinC = (EditText) view.findViewById(R.id.zjbMinC);
        zyqMinC = (EditText) view.findViewById(R.id.zyqMinC);

        agentPjbMinC = (TextView) view.findViewById(R.id.agent_pjbMinC);
        agentPyqMinC = (TextView) view.findViewById(R.id.agent_pyqMinC);
        agentGjbMinC = (TextView) view.findViewById(R.id.agent_gjbMinC);
        agentJjbMinC = (TextView) view.findViewById(R.id.agent_jjbMinC);
        agentJyqMinC = (TextView) view.findViewById(R.id.agent_jyqMinC);
        agentZjbMinC = (TextView) view.findViewById(R.id.agent_zjbMinC);
        agentZyqMinC = (TextView) view.findViewById(R.id.agent_zyqMinC);

        pjbRate = (EditText) view.findViewById(R.id.pjbRate);
        pyqRate = (EditText) view.findViewById(R.id.pyqRate);
        gjbRate = (EditText) view.findViewById(R.id.gjbRate);
        jjbRate = (EditText) view.findViewById(R.id.jjbRate);
        jyqRate = (EditText) view.findViewById(R.id.jyqRate);
        zjbRate = (EditText) view.findViewById(R.id.zjbRate);
        zyqRate = (EditText) view.findViewById(R.id.zyqRate);

        agentPjbRate = (TextView) view.findViewById(R.id.agent_pjbRate);
        agentPyqRate = (TextView) view.findViewById(R.id.agent_pyqRate);
        agentGjbRate = (TextView) view.findViewById(R.id.agent_gjbRate);
        agentJjbRate = (TextView) view.findViewById(R.id.agent_jjbRate);
        agentJyqRate = (TextView) view.findViewById(R.id.agent_jyqRate);
        agentZjbRate = (TextView) view.findViewById(R.id.agent_zjbRate);
        agentZyqRate = (TextView) view.findViewById(R.id.agent_zyqRate);

        adJustment = (Button) view.findViewById(R.id.adjustment);
        adJustment.setOnClickListener(this);

        agentId = userIABean.getAgentId();
        pNum = userIABean.getPNum();
        ialevel = userIABean.getIalevel();

        // When the user's agent id is the literal "10001", the submission identifies the
        // subordinate stored in PrefUtil instead and forces the level to "100"; any other id,
        // including null, keeps the bean's own values.
        if ("10001".equals(agentId)) {
            agentId = PrefUtil.getSubordinateId();
            pNum = PrefUtil.getSubordinatePnum();
            ialevel = "100";
        }

        // Appending "" turns each getter's value into display text; a null object value would
        // appear as the text "null".
        pjbMinC.setText(userIABean.getPjbMinC()+"");
        pyqMinC.setText(userIABean.getPyqMinC()+"");
        gjbMinC.setText(userIABean.getGjbMinC()+"");
        zjbMinC.setText(userIABean.getZjbMinC()+"");
        zyqMinC.setText(userIABean.getZyqMinC()+"");
        jjbMinC.setText(userIABean.getJjbMinC()+"");
        jyqMinC.setText(userIABean.getJyqMinC()+"");

        // Agent values are shown only for comparison and are never read back when submitting.
        agentPjbMinC.setText(agentIABean.getPjbMinC()+"");
        agentPyqMinC.setText(agentIABean.getPyqMinC()+"");
        agentGjbMinC.setText(agentIABean.getGjbMinC()+"");
        agentZjbMinC.setText(agentIABean.getZjbMinC()+"");
        agentZyqMinC.setText(agentIABean.getZyqMinC()+"");
        agentJjbMinC.setText(agentIABean.getJjbMinC()+"");
        agentJyqMinC.setText(agentIABean.getJyqMinC()+"");

        pjbRate.setText(userIABean.getPjbRate()+"");
        pyqRate.setText(userIABean.getPyqRate()+"");
        gjbRate.setText(userIABean.getGjbRate()+"");
        zjbRate.setText(userIABean.getZjbRate()+"");
        zyqRate.setText(userIABean.getZyqRate()+"");
        jjbRate.setText(userIABean.getJjbRate()+"");
        jyqRate.setText(userIABean.getJyqRate()+"");

        agentPjbRate.setText(agentIABean.getPjbRate()+"");
        agentPyqRate.setText(agentIABean.getPyqRate()+"");
        agentGjbRate.setText(agentIABean.getGjbRate()+"");
        agentZjbRate.setText(agentIABean.getZjbRate()+"");
        agentZyqRate.setText(agentIABean.getZyqRate()+"");
        agentJjbRate.setText(agentIABean.getJjbRate()+"");
        agentJyqRate.setText(agentIABean.getJyqRate()+"");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adjustment:
                // Sends action "2" with the user's insurance id and the current user id, then
                // positional values. The minimum charges go as pjb, pyq, two "0.0", gjb, zjb, zyq,
                // "0.0", jjb, jyq, and the rates follow in the same layout. Six "0.0" come next,
                // then agentId, pNum and ialevel. Field text is passed unparsed, so an empty input
                // is sent as an empty string.
                new IaManageHttp2(context, "2", userIABean.getIaid(), PrefUtil.getUserId(),
                        pjbMinC.getText().toString(), pyqMinC.getText().toString(), "0.0", "0.0",
                        gjbMinC.getText().toString(), zjbMinC.getText().toString(), zyqMinC.getText().toString(), "0.0",
                        jjbMinC.getText().toString(), jyqMinC.getText().toString(),
                        pjbRate.getText().toString(), pyqRate.getText().toString(),
                        "0.0", "0.0", gjbRate.getText().toString(),
                        zjbRate.getText().toString(), zyqRate.getText().toString(), "0.0",
                        jjbRate.getText().toString(), jyqRate.getText().toString(),
                        "0.0", "0.0", "0.0", "0.0", "0.0", "0.0",
                        agentId, pNum, ialevel) {
                    @Override
                    public void onSuccess(String retmsg) {
                        // Calls the base handler first so IaManageHttp2's own success handling
                        // runs before the fixed toast, which uses the custom my_toast layout.
                        super.onSuccess(retmsg);
                        ToastUtil.showToast(TaiPingViewHelper.this.context,R.layout.my_toast,"设置标准不能低于自己");
                    }
                }.execute();
                break;
            default:
                break;
        }
    }

}
