/*
 * Abstract binding for the six-column report total row: it holds the ReportViewModel, and a
 * subclass supplies setViewModel. The static inflate and bind factories are tied to
 * R.layout.view_report_total_6. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which cast the result of inflateInternal or bind to this
 * type.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportViewModel;

public abstract class ViewReportTotal6Binding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel. It stays null until then, and getViewModel returns
     * it as is.
     */
    @Bindable
    protected ReportViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers listeners for.
     */
    protected ViewReportTotal6Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

        public abstract void setViewModel(@Nullable ReportViewModel ViewModel);
        @Nullable
        public ReportViewModel getViewModel() {
            return mViewModel;
        }

        @NonNull
      public static ViewReportTotal6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
          return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        @NonNull
        public static ViewReportTotal6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // With attachToRoot false, root only supplies layout parameters and the returned root
            // view is not added to it.
            return (ViewReportTotal6Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_report_total_6, root, attachToRoot, component);
        }

        @NonNull
      public static ViewReportTotal6Binding inflate(@NonNull LayoutInflater inflater) {
          return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        @NonNull
        public static ViewReportTotal6Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // Inflating with a null parent gives the root view no parent layout parameters until
            // it is added somewhere.
            return (ViewReportTotal6Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_report_total_6, null, false, component);
        }

      public static ViewReportTotal6Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

        @Deprecated
        public static ViewReportTotal6Binding bind(@NonNull View view, @Nullable Object component) {
            // Binds an already inflated view against view_report_total_6 and casts the result to
            // this type.
            return (ViewReportTotal6Binding)bind(component, view, R.layout.view_report_total_6);
        }


}
