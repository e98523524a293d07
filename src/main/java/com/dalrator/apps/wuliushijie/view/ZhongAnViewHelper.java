/*
 * Binds the editing panel for another product with five categories: pjb, pzr, gjb, zjb and jjb.
 * Editable fields receive the user's minimum charges and rates, read-only labels receive the
 * agent's, and the adjustment button sends the edits through IaManageHttp. The constructor binds
 * unconditionally, so both beans must be non-null. After filling the fields, init focuses the
 * first minimum-charge input and opens the soft keyboard after a short delay. The agentId, pNum
 * and ialevel fixed in init are reused for every submission.
 */
package com.dalrator.apps.wuliushijie.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.bean.InsuranceDetaBean;
import com.dalrator.apps.wuliushijie.http.IaManageHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for the adjustment button.
 */
public class ZhongAnViewHelper implements View.OnClickListener {
    private TextView agentPjbMinC, agentPzrMinC, agentGjbMinC, agentZjbMinC, agentJjbMinC,
            agentPjbRate, agentPzrRate, agentGjbRate, agentZjbRate, agentJjbRate;
    private EditText pjbMinC, pzrMinC, gjbMinC, zjbMinC, jjbMinC,
            pjbRate, pzrRate, gjbRate, zjbRate, jjbRate;
    private Button adJustment;
    private String agentId,pNum,ialevel;
    private View view;
    private Context context;
    private InsuranceDetaBean.RetMsgBean.UserIABean userIABean;
    private InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean;

    public ZhongAnViewHelper(View view, Context context, InsuranceDetaBean.RetMsgBean.UserIABean userIABean, InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean) {
        this.view = view;
        this.context = context;
        this.userIABean = userIABean;
        this.agentIABean = agentIABean;
        // Binding runs without a null check; init reads both beans directly, so a null bean throws
        // here.
        init();
    }

    /**
     * Every looked-up id must exist in the supplied view, or the later setText or
     * setOnClickListener call on the null result throws.
     */
    private void init() {
        pjbMinC = (EditText) view.findViewById(R.id.pjbMinC);
        pzrMinC = (EditText) view.findViewById(R.id.pzrMinC);
        gjbMinC = (EditText) view.findViewById(R.id.gjbMinC);
        jjbMinC = (EditText) view.findViewById(R.id.jjbMinC);
        zjbMinC = (EditText) view.findViewById(R.id.zjbMinC);

        agentPjbMinC = (TextView) view.findViewById(R.id.agent_pjbMinC);
        agentPzrMinC = (TextView) view.findViewById(R.id.agent_pzrMinC);
        agentGjbMinC = (TextView) view.findViewById(R.id.agent_gjbMinC);
        agentJjbMinC = (TextView) view.findViewById(R.id.agent_jjbMinC);
        agentZjbMinC = (TextView) view.findViewById(R.id.agent_zjbMinC);

        pjbRate = (EditText) view.findViewById(R.id.pjbRate);
        pzrRate = (EditText) view.findViewById(R.id.pzrRate);
        gjbRate = (EditText) view.findViewById(R.id.gjbRate);
        jjbRate = (EditText) view.findViewById(R.id.jjbRate);
        zjbRate = (EditText) view.findViewById(R.id.zjbRate);

        agentPjbRate = (TextView) view.findViewById(R.id.agent_pjbRate);
        agentPzrRate = (TextView) view.findViewById(R.id.agent_pzrRate);
        agentGjbRate = (TextView) view.findViewById(R.id.agent_gjbRate);
        agentJjbRate = (TextView) view.findViewById(R.id.agent_jjbRate);
        agentZjbRate = (TextView) view.findViewById(R.id.agent_zjbRate);

        adJustment = (Button) view.findViewById(R.id.adjustment);
        adJustment.setOnClickListener(this);

        agentId = userIABean.getAgentId();
        pNum = userIABean.getPNum();
        ialevel = userIABean.getIalevel();

        // When the bean's agent id is the literal "10001", the subordinate id and number from
        // PrefUtil are used and the level is set to "100"; any other id, including null, keeps the
        // bean's values.
        if ("10001".equals(agentId)) {
            agentId = PrefUtil.getSubordinateId();
            pNum = PrefUtil.getSubordinatePnum();
            ialevel = "100";
        }

        // String concatenation turns each getter's value into text; a null object would display as
        // "null".
        pjbMinC.setText(userIABean.getPjbMinC()+"");
        pzrMinC.setText(userIABean.getPzrMinC()+"");
        gjbMinC.setText(userIABean.getGjbMinC()+"");
        zjbMinC.setText(userIABean.getZjbMinC()+"");
        jjbMinC.setText(userIABean.getJjbMinC()+"");

        // Agent values are display-only and are not sent back on submit.
        agentPjbMinC.setText(agentIABean.getPjbMinC()+"");
        agentPzrMinC.setText(agentIABean.getPzrMinC()+"");
        agentGjbMinC.setText(agentIABean.getGjbMinC()+"");
        agentZjbMinC.setText(agentIABean.getZjbMinC()+"");
        agentJjbMinC.setText(agentIABean.getJjbMinC()+"");

        pjbRate.setText(userIABean.getPjbRate()+"");
        pzrRate.setText(userIABean.getPzrRate()+"");
        gjbRate.setText(userIABean.getGjbRate()+"");
        zjbRate.setText(userIABean.getZjbRate()+"");
        jjbRate.setText(userIABean.getJjbRate()+"");

        agentPjbRate.setText(agentIABean.getPjbRate()+"");
        agentPzrRate.setText(agentIABean.getPzrRate()+"");
        agentGjbRate.setText(agentIABean.getGjbRate()+"");
        agentZjbRate.setText(agentIABean.getZjbRate()+"");
        agentJjbRate.setText(agentIABean.getJjbRate()+"");


        //弹出软键盘
        pjbMinC.setFocusable(true);
        // Focus is allowed in touch mode and requested first, so the delayed showSoftInput call
        // targets a view that already holds focus.
        pjbMinC.setFocusableInTouchMode(true);
        pjbMinC.requestFocus();
        // The task runs once, 99 ms later, on the Timer's own background thread rather than on the
        // thread running init.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) pjbMinC.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(pjbMinC, 0);
                // Cancelling inside the task ends the Timer's thread after its single run instead
                // of leaving it idle.
                timer.cancel();
            }
        }, 99);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submits with action "1" through IaManageHttp, where the seven-category helper uses
            // "2" and IaManageHttp2.
            case R.id.adjustment:
                // Arguments are positional and must follow IaManageHttp's parameter order exactly.
                // Only the pjb, pzr, gjb, zjb and jjb fields are read; every other slot is sent as
                // "0.0". Text goes unparsed, so an empty field is sent as an empty string.
                new IaManageHttp(context, "1", userIABean.getIaid(), PrefUtil.getUserId(),
                        pjbMinC.getText().toString(), "0.0", "0.0", pzrMinC.getText().toString(),
                        gjbMinC.getText().toString(), zjbMinC.getText().toString(), "0.0", "0.0",
                        jjbMinC.getText().toString(), "0.0",
                        pjbRate.getText().toString(), "0.0", "0.0", pzrRate.getText().toString(),
                        gjbRate.getText().toString(), zjbRate.getText().toString(), "0.0", "0.0",
                        jjbRate.getText().toString(), "0.0", "0.0", "0.0",
                        "0.0", "0.0", "0.0", "0.0", agentId, pNum, ialevel) {
                    @Override
                    public void onSuccess(String retMsg) {
                        // Base success handling runs first, then the fixed message is shown
                        // through ToastUtil.show.
                        super.onSuccess(retMsg);
                        ToastUtil.show("设置标准不能低于自己");
                    }
                }.execute();
                break;
            default:
                break;
        }
    }

}
