/*
 * Binds the views of ChangeSafeMsgActivity's layout to its fields and routes their clicks back to
 * it. bind() finds each view by id in the given source, casts it to the field's type and stores it
 * on the target. Clickable views also get a listener that forwards to the target's single
 * onClick(View), which tells them apart by id. unbind() clears the stored fields but leaves the
 * click listeners on the views.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class ChangeSafeMsgActivity$$ViewBinder<T extends ChangeSafeMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the field or method in the description string
   * when the id is absent, so every view listed here must exist in the layout the activity sets.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the type the field declares, so changing a field's type
    // in the activity changes what this cast expects.
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view = finder.findRequiredView(source, R.id.tv_special_msg, "field 'tvSpecialMsg'");
    // tvSpecialMsg and llYouhuiquan are declared as plain View in the activity, so they are stored
    // without a cast.
    target.tvSpecialMsg = view;
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    // Each clickable view gets its own DebouncingOnClickListener, which drops rapid repeat clicks
    // before they reach target.onClick; p0 is the clicked view, whose id selects the branch in
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_youhuiquan, "field 'llYouhuiquan'");
    target.llYouhuiquan = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_insu_type, "field 'tvInsuType'");
    target.tvInsuType = finder.castView(view, R.id.tv_insu_type, "field 'tvInsuType'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_company, "field 'tvSaveCompany'");
    target.tvSaveCompany = finder.castView(view, R.id.tv_save_company, "field 'tvSaveCompany'");
    // The company and product rows take clicks too; the activity opens a picker for them and
    // receives the choice back through an event.
    view = finder.findRequiredView(source, R.id.ll_safe_company, "field 'llSafeCompany' and method 'onClick'");
    target.llSafeCompany = finder.castView(view, R.id.ll_safe_company, "field 'llSafeCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_product, "field 'tvSaveProduct'");
    target.tvSaveProduct = finder.castView(view, R.id.tv_save_product, "field 'tvSaveProduct'");
    view = finder.findRequiredView(source, R.id.ll_safe_product, "field 'llSafeProduct' and method 'onClick'");
    target.llSafeProduct = finder.castView(view, R.id.ll_safe_product, "field 'llSafeProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The holder and insured name and phone fields are plain inputs without listeners; submitCheck
    // reads them when the form is submitted.
    view = finder.findRequiredView(source, R.id.et_holderName, "field 'etHolderName'");
    target.etHolderName = finder.castView(view, R.id.et_holderName, "field 'etHolderName'");
    view = finder.findRequiredView(source, R.id.et_holderPhone, "field 'etHolderPhone'");
    target.etHolderPhone = finder.castView(view, R.id.et_holderPhone, "field 'etHolderPhone'");
    view = finder.findRequiredView(source, R.id.et_insureName, "field 'etInsureName'");
    target.etInsureName = finder.castView(view, R.id.et_insureName, "field 'etInsureName'");
    view = finder.findRequiredView(source, R.id.tv_packType, "field 'tvPackType'");
    target.tvPackType = finder.castView(view, R.id.tv_packType, "field 'tvPackType'");
    view = finder.findRequiredView(source, R.id.ll_packType, "field 'llPackType' and method 'onClick'");
    target.llPackType = finder.castView(view, R.id.ll_packType, "field 'llPackType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goodsType, "field 'tvGoodsType'");
    target.tvGoodsType = finder.castView(view, R.id.tv_goodsType, "field 'tvGoodsType'");
    view = finder.findRequiredView(source, R.id.ll_goodsType, "field 'llGoodsType' and method 'onClick'");
    target.llGoodsType = finder.castView(view, R.id.ll_goodsType, "field 'llGoodsType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_loadType, "field 'tvLoadType'");
    target.tvLoadType = finder.castView(view, R.id.tv_loadType, "field 'tvLoadType'");
    view = finder.findRequiredView(source, R.id.ll_loadType, "field 'llLoadType' and method 'onClick'");
    target.llLoadType = finder.castView(view, R.id.ll_loadType, "field 'llLoadType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_goodsName, "field 'etGoodsName'");
    target.etGoodsName = finder.castView(view, R.id.et_goodsName, "field 'etGoodsName'");
    view = finder.findRequiredView(source, R.id.et_goodsAmount, "field 'etGoodsAmount'");
    target.etGoodsAmount = finder.castView(view, R.id.et_goodsAmount, "field 'etGoodsAmount'");
    view = finder.findRequiredView(source, R.id.tv_transportType, "field 'tvTransportType'");
    target.tvTransportType = finder.castView(view, R.id.tv_transportType, "field 'tvTransportType'");
    view = finder.findRequiredView(source, R.id.ll_transportType, "field 'llTransportType' and method 'onClick'");
    target.llTransportType = finder.castView(view, R.id.ll_transportType, "field 'llTransportType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_departure, "field 'etDeparture'");
    target.etDeparture = finder.castView(view, R.id.et_departure, "field 'etDeparture'");
    view = finder.findRequiredView(source, R.id.et_destination, "field 'etDestination'");
    target.etDestination = finder.castView(view, R.id.et_destination, "field 'etDestination'");
    view = finder.findRequiredView(source, R.id.et_stopovers, "field 'etStopovers'");
    target.etStopovers = finder.castView(view, R.id.et_stopovers, "field 'etStopovers'");
    view = finder.findRequiredView(source, R.id.tv_expectStartTime, "field 'tvExpectStartTime'");
    target.tvExpectStartTime = finder.castView(view, R.id.tv_expectStartTime, "field 'tvExpectStartTime'");
    view = finder.findRequiredView(source, R.id.ll_expectStartTime, "field 'llExpectStartTime' and method 'onClick'");
    target.llExpectStartTime = finder.castView(view, R.id.ll_expectStartTime, "field 'llExpectStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four radio buttons and their group are bound separately so the activity can check one by
    // id and hide or show the whole group.
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    target.rb4 = finder.castView(view, R.id.rb4, "field 'rb4'");
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rgGroup'");
    target.rgGroup = finder.castView(view, R.id.rg_group, "field 'rgGroup'");
    view = finder.findRequiredView(source, R.id.tv_numberContent, "field 'tvNumberContent'");
    target.tvNumberContent = finder.castView(view, R.id.tv_numberContent, "field 'tvNumberContent'");
    view = finder.findRequiredView(source, R.id.et_coverage, "field 'etCoverage'");
    target.etCoverage = finder.castView(view, R.id.et_coverage, "field 'etCoverage'");
    view = finder.findRequiredView(source, R.id.tv_insuFee, "field 'tvInsuFee'");
    target.tvInsuFee = finder.castView(view, R.id.tv_insuFee, "field 'tvInsuFee'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // The scroll view is kept so validation can scroll back to the top of the form when an upper
    // field is empty.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    // Each submit button is bound as a field as well, because the activity shows one and hides the
    // other depending on its mode.
    view = finder.findRequiredView(source, R.id.tv_change_submit, "field 'tvChangeSubmit' and method 'onClick'");
    target.tvChangeSubmit = finder.castView(view, R.id.tv_change_submit, "field 'tvChangeSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_again_submit, "field 'tvAgainSubmit' and method 'onClick'");
    target.tvAgainSubmit = finder.castView(view, R.id.tv_again_submit, "field 'tvAgainSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_car, "field 'tvAllCar'");
    target.tvAllCar = finder.castView(view, R.id.tv_all_car, "field 'tvAllCar'");
    // tv_agreement and ll_insu_type are bound only for their click, with no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_insu_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field stored by bind back to null so the target keeps no references to its views;
   * the listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvSale = null;
    target.tvSpecialMsg = null;
    target.tvCall = null;
    target.llYouhuiquan = null;
    target.tvTitle = null;
    target.tvInsuType = null;
    target.ivBack = null;
    target.tvSaveCompany = null;
    target.llSafeCompany = null;
    target.tvSaveProduct = null;
    target.llSafeProduct = null;
    target.etHolderName = null;
    target.etHolderPhone = null;
    target.etInsureName = null;
    target.tvPackType = null;
    target.llPackType = null;
    target.tvGoodsType = null;
    target.llGoodsType = null;
    target.tvLoadType = null;
    target.llLoadType = null;
    target.etGoodsName = null;
    target.etGoodsAmount = null;
    target.tvTransportType = null;
    target.llTransportType = null;
    target.etDeparture = null;
    target.etDestination = null;
    target.etStopovers = null;
    target.tvExpectStartTime = null;
    target.llExpectStartTime = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rgGroup = null;
    target.tvNumberContent = null;
    target.etCoverage = null;
    target.tvInsuFee = null;
    target.tvMsg = null;
    target.scrollView = null;
    target.tvChangeSubmit = null;
    target.tvAgainSubmit = null;
    target.tvAllCar = null;
  }
}
