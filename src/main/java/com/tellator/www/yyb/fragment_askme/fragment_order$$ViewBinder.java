/*
 * Connects fragment_order to its inflated layout. bind looks up every view id it knows in source
 * through the Finder, casts each view to its field's type and stores it on target. For each of the
 * forty icon and label ids it also attaches a listener that forwards the click to target.onClick,
 * so one switch in the fragment handles every menu entry. unbind sets the same fields back to
 * null. bind has to run before the fragment reads any field, and unbind after the view is torn
 * down; between the two, the fields and the layout share the same view objects.
 */
package com.tellator.www.yyb.fragment_askme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

/**
 * The type parameter lets the same binder serve fragment_order or a subclass of it, because every
 * access goes through that class's fields and its onClick method.
 */
public class fragment_order$$ViewBinder<T extends fragment_order> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view the fragment inflated, and the Finder decides how ids are looked up
     * in it. Each step either binds a field or fails. findRequiredView stops with an error naming
     * the field when an id is absent, so a layout that drops any of these ids breaks binding for
     * the whole fragment, not just one entry.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each block overwrites it, so a listener is always
        // set on the view found in that same block.
        View view;
        // The description string is only used in the error text when the id cannot be found, so it
        // has to name the field being bound for the message to be useful.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
        // castView narrows the plain View to the declared field type. If the layout puts a
        // different widget at this id, binding fails here with the same description rather than
        // later, when the field is used.
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText'");
        target.mTvBackText = finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.mTvTitlename = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        // p_name gets a field but no listener, so nothing here makes it react to taps.
        view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
        target.mPName = finder.castView(view, R.id.p_name, "field 'mPName'");
        // From here on most ids come in pairs, an icon and its label, and both get the same
        // handling so that a tap on either reaches the same case of onClick. The description names
        // both the field and the method because this view takes part in both bindings.
        view = finder.findRequiredView(source, R.id.iv_new_order, "field 'mIvNewOrder' and method 'onClick'");
        target.mIvNewOrder = finder.castView(view, R.id.iv_new_order, "field 'mIvNewOrder'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on an entry opens its screen once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // target is captured as final. Every listener calls the same onClick, which tells
                // entries apart by view.getId(), so an id added here without a matching case in
                // that switch makes the tap do nothing.
                target.onClick(p0);
            }
        });
        // The label is bound the same way as the icon above it and gets its own listener. Removing
        // either one leaves the other still clickable.
        view = finder.findRequiredView(source, R.id.tv_new_order, "field 'mTvNewOrder' and method 'onClick'");
        target.mTvNewOrder = finder.castView(view, R.id.tv_new_order, "field 'mTvNewOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The change, delete, search and fast order pairs repeat these same steps. The order of
        // blocks does not matter, since each block only uses the view it has just found.
        view = finder.findRequiredView(source, R.id.iv_change_order, "field 'mIvChangeOrder' and method 'onClick'");
        target.mIvChangeOrder = finder.castView(view, R.id.iv_change_order, "field 'mIvChangeOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_change_order, "field 'mTvChangeOrder' and method 'onClick'");
        target.mTvChangeOrder = finder.castView(view, R.id.tv_change_order, "field 'mTvChangeOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_delete_order, "field 'mIvDeleteOrder' and method 'onClick'");
        target.mIvDeleteOrder = finder.castView(view, R.id.iv_delete_order, "field 'mIvDeleteOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete_order, "field 'mTvDeleteOrder' and method 'onClick'");
        target.mTvDeleteOrder = finder.castView(view, R.id.tv_delete_order, "field 'mTvDeleteOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search_order, "field 'mIvSearchOrder' and method 'onClick'");
        target.mIvSearchOrder = finder.castView(view, R.id.iv_search_order, "field 'mIvSearchOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_order, "field 'mTvSearchOrder' and method 'onClick'");
        target.mTvSearchOrder = finder.castView(view, R.id.tv_search_order, "field 'mTvSearchOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_fast_order, "field 'mIvFastOrder' and method 'onClick'");
        target.mIvFastOrder = finder.castView(view, R.id.iv_fast_order, "field 'mIvFastOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fast_order, "field 'mTvFastOrder' and method 'onClick'");
        target.mTvFastOrder = finder.castView(view, R.id.tv_fast_order, "field 'mTvFastOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_Trace_order keeps its capital T. Java identifiers are case-sensitive, so the layout
        // id has to use exactly this spelling.
        view = finder.findRequiredView(source, R.id.iv_Trace_order, "field 'mIvTraceOrder' and method 'onClick'");
        target.mIvTraceOrder = finder.castView(view, R.id.iv_Trace_order, "field 'mIvTraceOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_Trace_order, "field 'mTvTraceOrder' and method 'onClick'");
        target.mTvTraceOrder = finder.castView(view, R.id.tv_Trace_order, "field 'mTvTraceOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the analyze-order pair. Like the others it only forwards to onClick, and which
        // activity opens is decided there, not here.
        view = finder.findRequiredView(source, R.id.iv_analyze_order, "field 'mIvAnalyzeOrder' and method 'onClick'");
        target.mIvAnalyzeOrder = finder.castView(view, R.id.iv_analyze_order, "field 'mIvAnalyzeOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_analyze_order, "field 'mTvAnalyzeOrder' and method 'onClick'");
        target.mTvAnalyzeOrder = finder.castView(view, R.id.tv_analyze_order, "field 'mTvAnalyzeOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The project and saleroom search pairs still bind when the fragment later hides their
        // rows, because visibility has no effect on lookup.
        view = finder.findRequiredView(source, R.id.iv_search_project, "field 'mIvSearchProject' and method 'onClick'");
        target.mIvSearchProject = finder.castView(view, R.id.iv_search_project, "field 'mIvSearchProject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_project, "field 'mTvSearchProject' and method 'onClick'");
        target.mTvSearchProject = finder.castView(view, R.id.tv_search_project, "field 'mTvSearchProject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search_saleroom, "field 'mIvSearchSaleroom' and method 'onClick'");
        target.mIvSearchSaleroom = finder.castView(view, R.id.iv_search_saleroom, "field 'mIvSearchSaleroom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_saleroom, "field 'mTvSearchSaleroom' and method 'onClick'");
        target.mTvSearchSaleroom = finder.castView(view, R.id.tv_search_saleroom, "field 'mTvSearchSaleroom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The check-all pairs are always bound and clickable from this side. Whether a user can
        // reach them depends on the visibility the fragment gives their rows.
        view = finder.findRequiredView(source, R.id.iv_check_all_order, "field 'mIvCheckAllOrder' and method 'onClick'");
        target.mIvCheckAllOrder = finder.castView(view, R.id.iv_check_all_order, "field 'mIvCheckAllOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_check_all_order, "field 'mTvCheckAllOrder' and method 'onClick'");
        target.mTvCheckAllOrder = finder.castView(view, R.id.tv_check_all_order, "field 'mTvCheckAllOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_check_all_saleroom, "field 'mIvCheckAllSaleroom' and method 'onClick'");
        target.mIvCheckAllSaleroom = finder.castView(view, R.id.iv_check_all_saleroom, "field 'mIvCheckAllSaleroom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_check_all_saleroom, "field 'mTvCheckAllSaleroom' and method 'onClick'");
        target.mTvCheckAllSaleroom = finder.castView(view, R.id.tv_check_all_saleroom, "field 'mTvCheckAllSaleroom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Row containers such as this one get a field but no listener, because the fragment only
        // changes their visibility. An INVISIBLE or GONE view is still in the hierarchy, so lookup
        // succeeds whatever state the fragment later gives it.
        view = finder.findRequiredView(source, R.id.ll_check_all_order, "field 'mLlCheckAllOrder'");
        target.mLlCheckAllOrder = finder.castView(view, R.id.ll_check_all_order, "field 'mLlCheckAllOrder'");
        view = finder.findRequiredView(source, R.id.ll_check_all_saleroom, "field 'mLlCheckAllSaleroom'");
        target.mLlCheckAllSaleroom = finder.castView(view, R.id.ll_check_all_saleroom, "field 'mLlCheckAllSaleroom'");
        // The invoice pair is bound here, between containers. A new entry needs both of its ids in
        // this method and also in the fragment's OnClick list and switch.
        view = finder.findRequiredView(source, R.id.iv_order_invoice, "field 'mIvOrderInvoice' and method 'onClick'");
        target.mIvOrderInvoice = finder.castView(view, R.id.iv_order_invoice, "field 'mIvOrderInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_invoice, "field 'mTvOrderInvoice' and method 'onClick'");
        target.mTvOrderInvoice = finder.castView(view, R.id.tv_order_invoice, "field 'mTvOrderInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ResetPwdAdmin ids also mix case. The row holding this pair is bound further down and
        // may be GONE, which does not change binding.
        view = finder.findRequiredView(source, R.id.iv_ResetPwdAdmin, "field 'mIvResetPwdAdmin' and method 'onClick'");
        target.mIvResetPwdAdmin = finder.castView(view, R.id.iv_ResetPwdAdmin, "field 'mIvResetPwdAdmin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ResetPwdAdmin, "field 'mTvResetPwdAdmin' and method 'onClick'");
        target.mTvResetPwdAdmin = finder.castView(view, R.id.tv_ResetPwdAdmin, "field 'mTvResetPwdAdmin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Three row containers are bound back to back, again without listeners. Their position
        // relative to the icons above has no effect, since each lookup is independent.
        view = finder.findRequiredView(source, R.id.ll_ResetPwdAdmin, "field 'mLlResetPwdAdmin'");
        target.mLlResetPwdAdmin = finder.castView(view, R.id.ll_ResetPwdAdmin, "field 'mLlResetPwdAdmin'");
        view = finder.findRequiredView(source, R.id.ll_Trace_order, "field 'mLlTraceOrder'");
        target.mLlTraceOrder = finder.castView(view, R.id.ll_Trace_order, "field 'mLlTraceOrder'");
        view = finder.findRequiredView(source, R.id.ll_order_invoice, "field 'mLlOrderInvoice'");
        target.mLlOrderInvoice = finder.castView(view, R.id.ll_order_invoice, "field 'mLlOrderInvoice'");
        view = finder.findRequiredView(source, R.id.iv_search_repository, "field 'mIvSearchRepository' and method 'onClick'");
        target.mIvSearchRepository = finder.castView(view, R.id.iv_search_repository, "field 'mIvSearchRepository'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_repository, "field 'mTvSearchRepository' and method 'onClick'");
        target.mTvSearchRepository = finder.castView(view, R.id.tv_search_repository, "field 'mTvSearchRepository'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_shilifenxi, and ll_peixun below, are containers that get a field only.
        view = finder.findRequiredView(source, R.id.ll_shilifenxi, "field 'mLlShilifenxi'");
        target.mLlShilifenxi = finder.castView(view, R.id.ll_shilifenxi, "field 'mLlShilifenxi'");
        // This is the help pair. The address it leads to is built in onClick, so nothing here
        // changes if that address changes.
        view = finder.findRequiredView(source, R.id.iv_help, "field 'mIvHelp' and method 'onClick'");
        target.mIvHelp = finder.castView(view, R.id.iv_help, "field 'mIvHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'onClick'");
        target.mTvHelp = finder.castView(view, R.id.tv_help, "field 'mTvHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_peixun, "field 'mLlPeixun'");
        target.mLlPeixun = finder.castView(view, R.id.ll_peixun, "field 'mLlPeixun'");
        // iv_baogao_serach and tv_baogao_serach use this spelling in both the ids and the fields,
        // while their row is ll_baogao_search. Changing one spelling without the other breaks the
        // lookup.
        view = finder.findRequiredView(source, R.id.iv_baogao_serach, "field 'mIvBaogaoSerach' and method 'onClick'");
        target.mIvBaogaoSerach = finder.castView(view, R.id.iv_baogao_serach, "field 'mIvBaogaoSerach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_baogao_serach, "field 'mTvBaogaoSerach' and method 'onClick'");
        target.mTvBaogaoSerach = finder.castView(view, R.id.tv_baogao_serach, "field 'mTvBaogaoSerach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_baogao_search, "field 'mLlBaogaoSearch'");
        target.mLlBaogaoSearch = finder.castView(view, R.id.ll_baogao_search, "field 'mLlBaogaoSearch'");
        view = finder.findRequiredView(source, R.id.iv_dingdan_fenxi, "field 'mIvDingdanFenxi' and method 'onClick'");
        target.mIvDingdanFenxi = finder.castView(view, R.id.iv_dingdan_fenxi, "field 'mIvDingdanFenxi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_dingdan_fenxi, "field 'mTvDingdanFenxi' and method 'onClick'");
        target.mTvDingdanFenxi = finder.castView(view, R.id.tv_dingdan_fenxi, "field 'mTvDingdanFenxi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_dingdan_fenxi, "field 'mLlDingdanFenxi'");
        target.mLlDingdanFenxi = finder.castView(view, R.id.ll_dingdan_fenxi, "field 'mLlDingdanFenxi'");
        // This is the review-cancel pair. In the fragment, its row is only ever set visible, never
        // hidden.
        view = finder.findRequiredView(source, R.id.iv_review_order_cancel, "field 'mIvReviewOrderCancel' and method 'onClick'");
        target.mIvReviewOrderCancel = finder.castView(view, R.id.iv_review_order_cancel, "field 'mIvReviewOrderCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_review_order_cancel, "field 'mTvReviewOrderCancel' and method 'onClick'");
        target.mTvReviewOrderCancel = finder.castView(view, R.id.tv_review_order_cancel, "field 'mTvReviewOrderCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_review_order_cancel, "field 'mLlReviewOrderCancel'");
        target.mLlReviewOrderCancel = finder.castView(view, R.id.ll_review_order_cancel, "field 'mLlReviewOrderCancel'");
        // ll_show_shenhe has no icon or label pair in this binder. The fragment uses it only to
        // show or collapse a section.
        view = finder.findRequiredView(source, R.id.ll_show_shenhe, "field 'mLlShowShenhe'");
        target.mLlShowShenhe = finder.castView(view, R.id.ll_show_shenhe, "field 'mLlShowShenhe'");
        // This is the data-analysis pair. The fragment hides its row with INVISIBLE, so the row's
        // space stays reserved in the layout.
        view = finder.findRequiredView(source, R.id.iv_data_analysis, "field 'mIvDataAnalysis' and method 'onClick'");
        target.mIvDataAnalysis = finder.castView(view, R.id.iv_data_analysis, "field 'mIvDataAnalysis'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_data_analysis, "field 'mTvDataAnalysis' and method 'onClick'");
        target.mTvDataAnalysis = finder.castView(view, R.id.tv_data_analysis, "field 'mTvDataAnalysis'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_data_analysis, "field 'mLlDataAnalysis'");
        target.mLlDataAnalysis = finder.castView(view, R.id.ll_data_analysis, "field 'mLlDataAnalysis'");
        // This is the last pair. The fragment declares tv_xiangmuguanli before iv_xiangmuguanli,
        // but binding order follows this method, not field order.
        view = finder.findRequiredView(source, R.id.iv_xiangmuguanli, "field 'mIvXiangmuguanli' and method 'onClick'");
        target.mIvXiangmuguanli = finder.castView(view, R.id.iv_xiangmuguanli, "field 'mIvXiangmuguanli'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xiangmuguanli, "field 'mTvXiangmuguanli' and method 'onClick'");
        target.mTvXiangmuguanli = finder.castView(view, R.id.tv_xiangmuguanli, "field 'mTvXiangmuguanli'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind clears the 56 fields that bind set, in the same order. It does not remove the click
     * listeners; it only drops the fragment's references to the views of the old layout.
     */
    @Override public void unbind(T target) {
        // Every field assigned in bind needs a null line here, otherwise the fragment keeps a
        // reference to a view from the destroyed layout.
        target.mTvBack = null;
        target.mTvBackText = null;
        target.mTvTitlename = null;
        target.mPName = null;
        target.mIvNewOrder = null;
        target.mTvNewOrder = null;
        target.mIvChangeOrder = null;
        target.mTvChangeOrder = null;
        target.mIvDeleteOrder = null;
        target.mTvDeleteOrder = null;
        target.mIvSearchOrder = null;
        target.mTvSearchOrder = null;
        target.mIvFastOrder = null;
        target.mTvFastOrder = null;
        target.mIvTraceOrder = null;
        target.mTvTraceOrder = null;
        target.mIvAnalyzeOrder = null;
        target.mTvAnalyzeOrder = null;
        target.mIvSearchProject = null;
        target.mTvSearchProject = null;
        target.mIvSearchSaleroom = null;
        target.mTvSearchSaleroom = null;
        target.mIvCheckAllOrder = null;
        target.mTvCheckAllOrder = null;
        target.mIvCheckAllSaleroom = null;
        target.mTvCheckAllSaleroom = null;
        // Row containers are cleared too. After this, initUI would throw on any of them, so it can
        // only run after the next bind.
        target.mLlCheckAllOrder = null;
        target.mLlCheckAllSaleroom = null;
        target.mIvOrderInvoice = null;
        target.mTvOrderInvoice = null;
        target.mIvResetPwdAdmin = null;
        target.mTvResetPwdAdmin = null;
        target.mLlResetPwdAdmin = null;
        target.mLlTraceOrder = null;
        target.mLlOrderInvoice = null;
        target.mIvSearchRepository = null;
        target.mTvSearchRepository = null;
        target.mLlShilifenxi = null;
        target.mIvHelp = null;
        target.mTvHelp = null;
        target.mLlPeixun = null;
        target.mIvBaogaoSerach = null;
        target.mTvBaogaoSerach = null;
        target.mLlBaogaoSearch = null;
        target.mIvDingdanFenxi = null;
        target.mTvDingdanFenxi = null;
        target.mLlDingdanFenxi = null;
        target.mIvReviewOrderCancel = null;
        target.mTvReviewOrderCancel = null;
        target.mLlReviewOrderCancel = null;
        target.mLlShowShenhe = null;
        target.mIvDataAnalysis = null;
        target.mTvDataAnalysis = null;
        target.mLlDataAnalysis = null;
        target.mIvXiangmuguanli = null;
        // This is the last field. A field added to bind needs a matching line in this list.
        target.mTvXiangmuguanli = null;
    }
}
