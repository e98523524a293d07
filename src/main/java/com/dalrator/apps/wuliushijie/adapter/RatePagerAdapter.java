/*
 * Builds insurance rate pages once, in the constructor, from one InsuranceDetaBean and serves them
 * to a ViewPager. For each code it looks in the user and agent lists for the first entry whose
 * CName equals that code, and only when both are found hands the page view and that pair to a
 * helper that fills it. The finished pages are kept in views; instantiateItem attaches the stored
 * view and destroyItem detaches it, so each page keeps its filled content across paging.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.bean.InsuranceDetaBean;
import com.dalrator.apps.wuliushijie.view.PeopleViewHelper;
import com.dalrator.apps.wuliushijie.view.TaiPingViewHelper;

import java.util.ArrayList;
import java.util.List;

public class RatePagerAdapter extends PagerAdapter{
    private List<View> views;
    private Context mContext;
    private InsuranceDetaBean bean;

    public RatePagerAdapter(Context context, InsuranceDetaBean bean){
        this.mContext = context;
        this.bean = bean;
        views = new ArrayList<View>();

        View v1 = View.inflate(context, R.layout.fragment_taiping, null);
        List<InsuranceDetaBean.RetMsgBean.UserIABean> userIABeenList = bean.getRetMsg().getUserIA();
        List<InsuranceDetaBean.RetMsgBean.AgentIABean> agentIABeanList = bean.getRetMsg().getAgentIA();
        InsuranceDetaBean.RetMsgBean.UserIABean userIABean1 = null;
        InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean1 = null;
        // First match wins; later entries with the same CName are ignored.
        for(InsuranceDetaBean.RetMsgBean.UserIABean userIA : userIABeenList){
            if(userIA.getCName().equals("2")){
                userIABean1 = userIA;
                break;
            }
        }
        for(InsuranceDetaBean.RetMsgBean.AgentIABean agentIA : agentIABeanList){
            if(agentIA.getCName().equals("2")){
                agentIABean1 = agentIA;
                break;
            }
        }
        // The helper runs only when both a user and an agent entry exist; otherwise the page stays
        // as inflated.
        if(userIABean1 != null && agentIABean1 != null){
            new TaiPingViewHelper(v1, context, userIABean1, agentIABean1);
        }

        // Codes "3" and "6" use the same layout, each in its own inflated instance.
        View v2 = View.inflate(context, R.layout.fragment_rming2, null);
        InsuranceDetaBean.RetMsgBean.UserIABean userIABean2 = null;
        InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean2 = null;
        for(InsuranceDetaBean.RetMsgBean.UserIABean userIA : userIABeenList){
            if(userIA.getCName().equals("3")){
                userIABean2 = userIA;
                break;
            }
        }
        for(InsuranceDetaBean.RetMsgBean.AgentIABean agentIA : agentIABeanList){
            if(agentIA.getCName().equals("3")){
                agentIABean2 = agentIA;
                break;
            }
        }
        if(userIABean2 != null && agentIABean2 != null){
            new PeopleViewHelper(v2, context, userIABean2, agentIABean2);
        }
        // The order of adding sets the page order: index 0 is code "3", index 1 is code "6".
        views.add(v2);

        View v3 = View.inflate(context, R.layout.fragment_rming2, null);
        InsuranceDetaBean.RetMsgBean.UserIABean userIABean6 = null;
        InsuranceDetaBean.RetMsgBean.AgentIABean agentIABean6 = null;
        for(InsuranceDetaBean.RetMsgBean.UserIABean userIA : userIABeenList){
            if(userIA.getCName().equals("6")){
                userIABean6 = userIA;
                break;
            }
        }
        for(InsuranceDetaBean.RetMsgBean.AgentIABean agentIA : agentIABeanList){
            if(agentIA.getCName().equals("6")){
                agentIABean6 = agentIA;
                break;
            }
        }
        if(userIABean6 != null && agentIABean6 != null){
            new PeopleViewHelper(v3, context, userIABean6, agentIABean6);
        }
        views.add(v3);


    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the two views added in the constructor.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    	// Only detaches the view; it stays in views, so the same instance is attached again when
    	// the page returns.
    	container.removeView((View)object);
    }

    /**
     * 下一个要被展示的视图在适配中的索引
     * 
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Attaches the stored view, not a new one, and returns it as the page key.
        container.addView(views.get(position), 0);
        return views.get(position);//返回该View
    }
    
    
}
