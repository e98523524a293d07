/*
 * Binds a smaller rate panel: the user's editable pjb and zjb minimum-charge and rate fields, and
 * the four matching agent values. init fills them from the two beans and wires the adjustment
 * button to this object. A click requires the user and agent rates to parse as numbers, then sends
 * the edited values through IaManageHttp1 with "5" as its second argument. The returned message is
 * shown in a custom toast.
 */
package com.dalrator.apps.wuliushijie.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.bean.InsuranceDetaBean;
import com.dalrator.apps.wuliushijie.http.IaManageHttp1;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

public class ShineViewHelper implements View.OnClickListener {

    private View view;

    private EditText pjbMinC;

    private EditText zjbMinC;

    private TextView agentPjbMinC;

    private TextView agentZjbMinC;

    private EditText pjbRate;

    private EditText zjbRate;

    private TextView agentPjbRate;

    private TextView agentZjbRate;

    private TextView agentPzhMinC;

    private TextView agentZzhMinC;

    private EditText pzhMinC;

    private EditText zzhMinC;

    private EditText pzhRate;

    private EditText zzhRate;

    private TextView agentZzhRate;

    private TextView agentPzhRate;

    private String agentId;
    private Button adJustment;
    private String pNum;
    private String ialevel;
    private Context context;

    private InsuranceDetaBean.RetMsgBean.UserIABean userIABean;

    private InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean;


    /**
     * Keeps the view, the context and the beans. The context is used both for the request and for
     * the toast.
     */
    public ShineViewHelper(View view, Context context, InsuranceDetaBean.RetMsgBean.UserIABean userIABean, InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean) {
        this.view = view;
        this.context = context;
        this.userIABean = userIABean;
        this.agentIABean = agentIABean;
        // If either bean is missing, no views are bound and this class attaches no listener to the
        // adjustment button.
        if (agentIABean != null && userIABean != null) {
            init();
        }
    }

    /**
     * 初始化控件
     */
    private void init() {
        pjbMinC = (EditText) view.findViewById(R.id.pjbMinC);
        zjbMinC = (EditText) view.findViewById(R.id.zjbMinC);
        agentPjbMinC = (TextView) view.findViewById(R.id.agent_pjbMinC);
        agentZjbMinC = (TextView) view.findViewById(R.id.agent_zjbMinC);
        pjbRate = (EditText) view.findViewById(R.id.pjbRate);
        zjbRate = (EditText) view.findViewById(R.id.zjbRate);
        agentPjbRate = (TextView) view.findViewById(R.id.agent_pjbRate);
        agentZjbRate = (TextView) view.findViewById(R.id.agent_zjbRate);
        adJustment = (Button) view.findViewById(R.id.adjustment);
        adJustment.setOnClickListener(this);
        agentId = userIABean.getAgentId();
        pNum = userIABean.getPNum();
        ialevel = userIABean.getIalevel();
        // Uses the same substitution as PeopleViewHelper. The agent id "10001" brings in the
        // subordinate id and pNum from PrefUtil and sets ialevel to "100".
        if ("10001".equals(agentId)) {
            agentId = PrefUtil.getSubordinateId();
            pNum = PrefUtil.getSubordinatePnum();
            ialevel = "100";
        }
        pjbMinC.setText(userIABean.getPjbMinC() + "");
        // The zjb fields on screen are filled from the beans' gjb values, for both user and agent.
        zjbMinC.setText(userIABean.getGjbMinC() + "");
        agentPjbMinC.setText(agentIABean.getPjbMinC() + "");
        agentZjbMinC.setText(agentIABean.getGjbMinC() + "");
        pjbRate.setText(userIABean.getPjbRate() + "");
        zjbRate.setText(userIABean.getGjbRate() + "");
        agentPjbRate.setText(agentIABean.getPjbRate() + "");
        agentZjbRate.setText(agentIABean.getGjbRate() + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adjustment:
                // Empty or non-numeric text in any of these four views ends the click
                // without sending a request.
                double agentZjbRateDouble, zjbRateDouble, agentPjbRateDouble, pjbRateDouble;
                try {
                    agentZjbRateDouble = Double.parseDouble(agentZjbRate.getText().toString());
                    zjbRateDouble = Double.parseDouble(zjbRate.getText().toString());
                    agentPjbRateDouble = Double.parseDouble(agentPjbRate.getText().toString());
                    pjbRateDouble = Double.parseDouble(pjbRate.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Compares each user rate with its agent rate. For example, zjbRate 0.3 against
                // agentZjbRate 0.5 takes this branch, while equal or higher rates go to the
                // request below. Both paths build identical requests.
                if (zjbRateDouble < agentZjbRateDouble || pjbRateDouble < agentPjbRateDouble) {
                    // The arguments are positional. pjbMinC, zjbMinC, pjbRate and zjbRate go into
                    // their slots as typed, "0.0" fills the rest, and the agentId, pNum and
                    // ialevel from init end the list.
                    new IaManageHttp1(context, "5", userIABean.getIaid(), PrefUtil.getUserId(), pjbMinC.getText().toString(), "0.0", "0.0", zjbMinC.getText().toString(), "0.0", "0.0", "0.0", "0.0", pjbRate.getText().toString(), "0.0", "0.0", zjbRate.getText().toString(), "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", agentId, pNum, ialevel) {
                        @Override
                        public void onSuccess(String retmsg) {
                            super.onSuccess(retmsg);
                            ToastUtil.showToast(ShineViewHelper.this.context, R.layout.my_toast, retmsg);
                        }
                    }.execute();
                    // Returning here stops the second request below from also being sent.
                    return;
                }
                new IaManageHttp1(context, "5", userIABean.getIaid(), PrefUtil.getUserId(), pjbMinC.getText().toString(), "0.0", "0.0", zjbMinC.getText().toString(), "0.0", "0.0", "0.0", "0.0", pjbRate.getText().toString(), "0.0", "0.0", zjbRate.getText().toString(), "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", agentId, pNum, ialevel) {
                    @Override
                    public void onSuccess(String retmsg) {
                        super.onSuccess(retmsg);
                        ToastUtil.showToast(ShineViewHelper.this.context, R.layout.my_toast, retmsg);
                    }
                }.execute();
                break;
            default:
                break;
        }
    }
}
