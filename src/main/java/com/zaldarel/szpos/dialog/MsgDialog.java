/*
 * Shows a full-screen message list next to a WebView of the selected message, backed by a
 * MsgViewModel. After construction, showing is deferred through an Rx Single. show() then hooks
 * msgContent to reload the WebView and loads the first page of messages. Scrolling to the end
 * loads further pages, and up/down keys move the selection and scroll to it. Focus switches
 * between the back and cancel buttons depending on whether the list is empty. dismiss() tears down
 * the view model and WebView, then broadcasts COUNT_NEW_MSG.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.databinding.DialogMsgBinding;
import com.zaldarel.szpos.tool.ResultCallback;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.viewmodel.msg.MsgItemViewModel;
import com.zaldarel.szpos.viewmodel.msg.MsgViewModel;

import io.reactivex.rxjava3.core.Single;

public class MsgDialog extends BaseDialog {

    private DialogMsgBinding b;

    public MsgViewModel viewModel = new MsgViewModel(BaseApp.getInstance());

    public MsgDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        b = DialogMsgBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        // A transparent background lets the dialog's own background show through the rendered
        // message HTML.
        b.webView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        initListener();
        initWindow(true);
        // show() runs in the success callback after the project's exception and scheduler
        // transformers, not inline in the constructor; a failure is ignored and leaves the dialog
        // unshown.
        Single.just("this")
                .compose(RxUtils.exceptionTransformerSingle())
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe(result -> show(), throwable -> {
                });
    }

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> dismiss());

    private void initListener() {
        if (b == null) {
            return;
        }
        b.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the settle after a scroll is checked, so a fling triggers at most one load
                // when it stops on the last item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int totalItemCount = recyclerView.getAdapter().getItemCount();
                        int lastVisibleItem = layout.findLastVisibleItemPosition();
                        int convertSize = recyclerView.getChildCount();
                        // load the next page once the last item is visible
                        if (lastVisibleItem == totalItemCount - 1 && convertSize > 0) {
                            // The view model's LOAD_MORE_ENABLE flag gates paging, so nothing is
                            // requested once it is false.
                            if (viewModel.LOAD_MORE_ENABLE) {
                                viewModel.getLocalList(false);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        viewModel.listMsg.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<MsgItemViewModel>>() {
            @Override
            public void onChanged(ObservableList<MsgItemViewModel> sender) {
                // A non-empty list makes the back button the only left/right focus target; an
                // empty list uses the cancel button instead. Focus is then reset to match.
                if (sender != null && !sender.isEmpty()) {
                    btnBack = new View[]{b.btnBack};
                } else {
                    btnBack = new View[]{b.btnCancel};
                }
                focusDefaultView();
            }

            @Override
            public void onItemRangeChanged(ObservableList<MsgItemViewModel> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<MsgItemViewModel> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeMoved(ObservableList<MsgItemViewModel> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<MsgItemViewModel> sender, int positionStart, int itemCount) {

            }
        });
    }

    @Override
    public View defaultFocusView() {
        // This uses the same empty-list rule as the list callback, so default focus and the
        // left/right target stay on the same button.
        return viewModel.listMsg.isEmpty() ? b.btnCancel : b.btnBack;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        // Returns null until the list first reports a full change, since btnBack is only assigned
        // in that callback.
        return btnBack;
    }

    private View[] btnBack;

    @Override
    public void show() {
        super.show();
        if (viewModel != null) {
            // Each msgContent change renders the new HTML into the WebView, and null is treated as
            // an empty page.
            viewModel.msgContent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (b != null) {
                        String content = viewModel.msgContent.get();
                        if (content == null) {
                            content = "";
                        }
                        if (ThemeMode.darkMode()) {
                            // In dark mode the content is wrapped in a div with a fixed text
                            // color. Exact occurrences of the inline color declaration are also
                            // rewritten to that color.
                            content = ("<div style=\"color:" + "#e8e2cc" + "\">" + content + "</div>")
                                    .replace("color: #000000;", "color: #e8e2cc;");
                        }
                        b.webView.loadDataWithBaseURL("http://msg.example", content, "text/html", "UTF-8", null);
                    }
                }
            });
            // The listener is attached before the first load, so content that the initial load
            // sets is rendered.
            viewModel.getLocalList(true);
        }
    }

    @Override
    public void keyUp() {
        super.keyUp();
        // Moves the selection up; the callback receives the new position and scrolls the list to
        // it.
        viewModel.selectItem(false,
                (ResultCallback<Integer>) (data, msg) -> ListViewer.scrollToPosition(b.recyclerView, data, false));
    }

    @Override
    public void keyDown() {
        super.keyDown();
        // Moves the selection down and scrolls the list to the position passed to the callback.
        viewModel.selectItem(true,
                (ResultCallback<Integer>) (data, msg) -> ListViewer.scrollToPosition(b.recyclerView, data, false));
    }

    @Override
    public void dismiss() {
        try {
            // The view model is torn down before the WebView is emptied, cleared and destroyed;
            // any exception here is swallowed.
            viewModel.destroy();
            if (b != null) {
                b.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                b.webView.clearFormData();
                b.webView.clearHistory();
                b.webView.clearCache(true);
                b.webView.destroy();
            }
        } catch (Exception ignored) {
        } finally {
            // In finally, the new-message count broadcast and the real dismiss run even when
            // cleanup throws.
            Messenger.getDefault().sendNoMsg("COUNT_NEW_MSG");
            super.dismiss();
        }
    }
}
