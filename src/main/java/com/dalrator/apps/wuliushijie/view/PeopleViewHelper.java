/*
 * Binds an insurance-rate editing panel. init finds the user's editable minimum-charge and rate
 * fields and the agent's read-only values inside the given view, fills them from the two beans,
 * and sets this object as the adjustment button's click handler. A click checks that four of the
 * values parse as numbers, then sends every editable field through IaManageHttp3. Each click
 * reuses the agentId, pNum and ialevel that init worked out.
 */
package com.dalrator.apps.wuliushijie.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.bean.InsuranceDetaBean;
import com.dalrator.apps.wuliushijie.http.IaManageHttp3;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

public class PeopleViewHelper implements View.OnClickListener {

    private View view;

    private EditText pjbMinCSh;

    private EditText pjbMinC;

    private EditText pzhMinC;

    private EditText gjbMinC;

    private EditText zjbMinCSh;

    private EditText hjbMinC;

    private EditText gjkMinC;

    private EditText gckMinC;

    private TextView agentPjbMinCSh;

    private TextView agentPjbMinC;

    private TextView agentPzhMinC;

    private TextView agentGjbMinC;

    private TextView agentZjbMinCSh;

    private TextView agentZjbMinC;

    private TextView agentJjbMinC;

    private TextView agentJzhMinC;

    private EditText pjbRateSh;

    private EditText pjbRate;

    private EditText pzhRate;

    private EditText gjbRate;

    private EditText zjbRateSh;

    private EditText hjbRate;

    private EditText gjkRate;

    private EditText gckRate;

    private TextView agentPjbRateSh;

    private TextView agentPjbRate;

    private TextView agentPzhRate;

    private TextView agentGjbRate;

    private TextView agentZjbRateSh;

    private TextView agentZjbRate;

    private TextView agentJjbRate;

    private TextView agentJzhRate;

    /**
     * Sent as the request's agent id. It comes from the user bean, or from PrefUtil when the
     * bean's agent id is "10001".
     */
    private String agentId;
    private Button adJustment;
    private String pNum;
    private String ialevel;
    private Context context;

    private InsuranceDetaBean.RetMsgBean.UserIABean userIABean;

    private InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean;

    /**
     * Keeps the view, the context and the beans. The context is later handed to the request built
     * on click.
     */
    public PeopleViewHelper(View view, Context context, InsuranceDetaBean.RetMsgBean.UserIABean userIABean, InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean) {
        this.view = view;
        this.context = context;
        this.userIABean = userIABean;
        this.agentIABean = agentIABean;
        // Both beans are needed to fill the views. If either is null, no views are looked up and
        // this class attaches no listener to the adjustment button.
        if (agentIABean != null && userIABean != null) {
            init();
        }
    }

    private void init() {
        pjbMinCSh = (EditText) view.findViewById(R.id.pjbMinCSh);
        pjbMinC = (EditText) view.findViewById(R.id.pjbMinC);
        pzhMinC = (EditText) view.findViewById(R.id.pzhMinC);
        gjbMinC = (EditText) view.findViewById(R.id.gjbMinC);
        zjbMinCSh = (EditText) view.findViewById(R.id.zjbMinCSh);
        hjbMinC = (EditText) view.findViewById(R.id.hjbMinC);
        gjkMinC = (EditText) view.findViewById(R.id.gjkMinC);
        gckMinC = (EditText) view.findViewById(R.id.gckMinC);
        agentPjbMinCSh = (TextView) view.findViewById(R.id.agent_pjbMinCSh);
        agentPjbMinC = (TextView) view.findViewById(R.id.agent_pjbMinC);
        agentPzhMinC = (TextView) view.findViewById(R.id.agent_pzhMinC);
        agentGjbMinC = (TextView) view.findViewById(R.id.agent_gjbMinC);
        agentZjbMinCSh = (TextView) view.findViewById(R.id.agent_zjbMinCSh);
        agentZjbMinC = (TextView) view.findViewById(R.id.agent_zjbMinC);
        agentJjbMinC = (TextView) view.findViewById(R.id.agent_jjbMinC);
        agentJzhMinC = (TextView) view.findViewById(R.id.agent_jzhMinC);
        pjbRateSh = (EditText) view.findViewById(R.id.pjbRateSh);
        pjbRate = (EditText) view.findViewById(R.id.pjbRate);
        pzhRate = (EditText) view.findViewById(R.id.pzhRate);
        gjbRate = (EditText) view.findViewById(R.id.gjbRate);
        zjbRateSh = (EditText) view.findViewById(R.id.zjbRateSh);
        hjbRate = (EditText) view.findViewById(R.id.hjbRate);
        gjkRate = (EditText) view.findViewById(R.id.gjkRate);
        gckRate = (EditText) view.findViewById(R.id.gckRate);
        agentPjbRateSh = (TextView) view.findViewById(R.id.agent_pjbRateSh);
        agentPjbRate = (TextView) view.findViewById(R.id.agent_pjbRate);
        agentPzhRate = (TextView) view.findViewById(R.id.agent_pzhRate);
        agentGjbRate = (TextView) view.findViewById(R.id.agent_gjbRate);
        agentZjbRateSh = (TextView) view.findViewById(R.id.agent_zjbRateSh);
        agentZjbRate = (TextView) view.findViewById(R.id.agent_zjbRate);
        agentJjbRate = (TextView) view.findViewById(R.id.agent_jjbRate);
        agentJzhRate = (TextView) view.findViewById(R.id.agent_jzhRate);
        // The listener is attached only after every view has been looked up, so clicks that arrive
        // through it find the fields already set.
        adJustment = (Button) view.findViewById(R.id.adjustment);
        adJustment.setOnClickListener(this);
        agentId = userIABean.getAgentId();
        pNum = userIABean.getPNum();
        ialevel = userIABean.getIalevel();
        // For the agent id "10001", the bean's agent id and pNum are replaced by the subordinate
        // id and pNum stored in PrefUtil, and ialevel is fixed at "100".
        if ("10001".equals(agentId)) {
            agentId = PrefUtil.getSubordinateId();
            pNum = PrefUtil.getSubordinatePnum();
            ialevel = "100";
        }
        // Each value becomes text through string concatenation. User values go into editable
        // fields so they can be changed before sending.
        pjbMinCSh.setText(userIABean.getPjbMinCSh() + "");
        pjbMinC.setText(userIABean.getPjbMinC() + "");
        pzhMinC.setText(userIABean.getPzhMinC() + "");
        gjbMinC.setText(userIABean.getGjbMinC() + "");
        zjbMinCSh.setText(userIABean.getZjbMinCSh() + "");
        hjbMinC.setText(userIABean.getHjbMinC() + "");
        gjkMinC.setText(userIABean.getGjkMinC() + "");
        gckMinC.setText(userIABean.getGckMinC() + "");
        // Agent values are for display only. The agentZjb, agentJjb and agentJzh views take the
        // agent bean's hjb, gjk and gck values; onClick pairs agentJjbRate with gjkRate and
        // agentJzhRate with gckRate.
        agentPjbMinCSh.setText(agentIABean.getPjbMinCSh() + "");
        agentPjbMinC.setText(agentIABean.getPjbMinC() + "");
        agentPzhMinC.setText(agentIABean.getPzhMinC() + "");
        agentGjbMinC.setText(agentIABean.getGjbMinC() + "");
        agentZjbMinCSh.setText(agentIABean.getZjbMinCSh() + "");
        agentZjbMinC.setText(agentIABean.getHjbMinC() + "");
        agentJjbMinC.setText(agentIABean.getGjkMinC() + "");
        agentJzhMinC.setText(agentIABean.getGckMinC() + "");
        // The rate fields use the same agent-to-view pairing as the minimum-charge fields above.
        pjbRateSh.setText(userIABean.getPjbRateSh() + "");
        pjbRate.setText(userIABean.getPjbRate() + "");
        pzhRate.setText(userIABean.getPzhRate() + "");
        gjbRate.setText(userIABean.getGjbRate() + "");
        zjbRateSh.setText(userIABean.getZjbRateSh() + "");
        hjbRate.setText(userIABean.getHjbRate() + "");
        gjkRate.setText(userIABean.getGjkRate() + "");
        gckRate.setText(userIABean.getGckRate() + "");
        agentPjbRateSh.setText(agentIABean.getPjbRateSh() + "");
        agentPjbRate.setText(agentIABean.getPjbRate() + "");
        agentPzhRate.setText(agentIABean.getPzhRate() + "");
        agentGjbRate.setText(agentIABean.getGjbRate() + "");
        agentZjbRateSh.setText(agentIABean.getZjbRateSh() + "");
        agentZjbRate.setText(agentIABean.getHjbRate() + "");
        agentJjbRate.setText(agentIABean.getGjkRate() + "");
        agentJzhRate.setText(agentIABean.getGckRate() + "");
    }


    @Override
    public void onClick(View v) {
        // Only the adjustment button is handled. Any other id reaches the default case and does
        // nothing.
        switch (v.getId()) {
            case R.id.adjustment:
                // Empty or non-numeric text raises NumberFormatException here, which is caught and
                // ends the click before any request is built.
                try {
                // The four parsed doubles are not read after this block. What matters is that
                // agentJjbRate, gjkRate, agentJzhRate and gckRate all parse; the other editable
                // fields are sent exactly as typed, without parsing.
                double agentJjbRateDouble = Double.parseDouble(agentJjbRate.getText().toString());
                double jjbRateDouble = Double.parseDouble(gjkRate.getText().toString());
                double agentJzhRateDouble = Double.parseDouble(agentJzhRate.getText().toString());
                double jzhRateDouble = Double.parseDouble(gckRate.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                // The arguments are positional and must match the order of IaManageHttp3's
                // constructor. Field text is sent as typed, "0.0" fills the fixed slots that have
                // no field here, and the list ends with the agentId, pNum and ialevel from init.
                // The anonymous subclass is empty, so it adds no callbacks of its own.
                new IaManageHttp3(context, userIABean.getCName(), userIABean.getIaid(), PrefUtil.getUserId(), pjbMinC.getText().toString(), "0.0", pzhMinC.getText().toString(), "0.0", gjbMinC.getText().toString(), hjbMinC.getText().toString(), "0.0", gjkMinC.getText().toString(), "0.0", pjbRate.getText().toString(), "0.0", pzhRate.getText().toString(), "0.0", gjbRate.getText().toString(), hjbRate.getText().toString(), "0.0", gjkRate.getText().toString(), "0.0", pjbMinCSh.getText().toString(), pjbRateSh.getText().toString(), zjbMinCSh.getText().toString(), zjbRateSh.getText().toString(), gckMinC.getText().toString(), gckRate.getText().toString(), agentId, pNum, ialevel) {

                }.execute();
                break;
            default:
                break;
        }
    }
}
