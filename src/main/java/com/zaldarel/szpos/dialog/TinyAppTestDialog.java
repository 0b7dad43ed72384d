/*
 * A test dialog that reads messages from a bundled asset file and sends them one after another
 * through the secondary display service. One second after construction, readMsgs loads the list,
 * shows the first message and starts a timer that runs sendOnClickCommand every timeStep seconds.
 * Each send transmits msgNext, then showNextMsg advances positionNow. After the last message it
 * counts a new round and wraps to the start. Pause stops the timer. dismiss sets isPause so that
 * takeWhile ends a running timer.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.databinding.DialogTinyAppTestBinding;
import com.zaldarel.szpos.tool.command.BindingCommand;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//向小程序发送消息测试
public class TinyAppTestDialog extends BaseDialog {
    private final String fileName = "20220318_0202_json.txt";

    /**
     * The interval in seconds. Subtract clamps it at 1, and adding past 99 wraps it to 3 (99+1=100
     * becomes 3).
     */
    public ObservableInt timeStep = new ObservableInt(3);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> count = new ObservableField<>();
    public ObservableField<String> msgNext = new ObservableField<>();
    public ObservableBoolean isPause= new ObservableBoolean(false);
    public ObservableBoolean showBtn= new ObservableBoolean(false);
    /**
     * When false, every file line is one message. When true, only the regex captures become
     * messages.
     */
    private boolean needMatchLines = false;
    /**
     * Captures everything after the fixed marker up to the line break. That is why getFromAssets
     * appends "\n" to each line it reads.
     */
    private final String regex = "向小程序发送消息---\\>:(.*?)\\\n";
    private List<String> list = new ArrayList<>();
    /**
     * The round number shown in count, raised each time the list wraps.
     */
    private int times = 1;
    private int positionNow = 0;
    private Disposable autoSendDisposable;

    public TinyAppTestDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        DialogTinyAppTestBinding binding = DialogTinyAppTestBinding.inflate(LayoutInflater.from(context));
        binding.setDialog(this);
        setContentView(binding.getRoot());
        msgNext.set("加载中，耐心等待..");
        Single.just(1).delay(1, TimeUnit.SECONDS).subscribe(i->{
            readMsgs();
        });

    }
    private void readMsgs(){
        getFromAssets();
        // An empty list leaves showBtn false, so the send and pause commands stay inert.
        if (list.isEmpty()) {
            msgNext.set("没有匹配到内容");
            count.set(null);
            times = 1;
            return;
        }
        // Turning showBtn on is what lets the send and pause commands act.
        showBtn.set(true);
        showNextMsg();
        autoSend();
    }
    private void autoSend(){
        // timeStep is read once per subscription, so a new step takes effect only after pause and
        // resume. Pausing disposes the stream, so a quick resume never leaves two running.
        autoSendDisposable = Observable.interval(timeStep.get(), timeStep.get(), TimeUnit.SECONDS).takeWhile(aLong -> {
            return !isPause.get();
        }).subscribeOn(Schedulers.io()).subscribe(aLong -> {
           sendOnClickCommand.execute();
        },throwable -> {
        });
    }

    private void showNextMsg() {
        // With two messages a and b: a is shown, a is sent and b is shown, b is sent and the call
        // wraps. The wrap leaves msgNext at b, so b is sent again before a comes back.
        if (positionNow < list.size()) {
            count.set("(第" + times + "轮) 即将发送第 " + (positionNow + 1) + "/" + list.size());
            msgNext.set(list.get(positionNow));
            positionNow++;
        } else {
            autoTip("已经发完，即将循环");
            times++;
            positionNow = 0;
        }
    }

    public BindingCommand sendOnClickCommand = new BindingCommand<>(() -> {
        // Ignores presses until a non-empty list has loaded.
        if (!showBtn.get()) {
            return;
        }
        BaseApp.getSecDisplayService().sendMsg(msgNext.get());
        showNextMsg();
    });
    public BindingCommand pauseOnClickCommand = new BindingCommand<>(() -> {
        if (!showBtn.get()) {
            return;
        }
        // Toggles the pause state. Resuming starts a fresh interval that uses the current
        // timeStep.
        if (isPause.get()) {
            isPause.set(false);
            autoSend();
        } else {
            isPause.set(true);
            stopTask(autoSendDisposable);
        }
    });
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();

    });

    public BindingCommand timeSubOnClickCommand = new BindingCommand<>(() -> {
        timeStep.set(timeStep.get() - 1);
        if (timeStep.get() <= 0) {
            timeStep.set(1);
        }
    });

    public BindingCommand timeAddOnClickCommand = new BindingCommand<>(() -> {
        timeStep.set(timeStep.get() + 1);
        if (timeStep.get() >= 100) {
            timeStep.set(3);
        }
    });

    public void getFromAssets() {
        // Resets the position and list first, so a reload starts again from the first message.
        positionNow = 0;
        list.clear();
        title.set("向小程序发送消息" + fileName);
        msgNext.set("解析中");
        try {
            InputStreamReader inputReader = new InputStreamReader(getContext().getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            long lines = 0;
            if (needMatchLines) {//符合正则
                Pattern pattern = Pattern.compile(regex, Pattern.MULTILINE | Pattern.DOTALL);
                while ((line = bufReader.readLine()) != null) {
                    line += "\n";
                    Matcher matcher = pattern.matcher(line);
                    // find loops so that one line can yield several messages.
                    while (matcher.find()) {   //查找不完整的匹配模式
                        String c = matcher.group(1);
                        list.add(c);
                    }
                    lines++;
                    count.set("正在读取第" + lines + "行");
                }
            } else {//每行都是
                while ((line = bufReader.readLine()) != null) {
                    list.add(line);
                    lines++;
                    count.set("正在读取第" + lines + "行");
                }
            }
        } catch (Exception e) {
            // The list keeps any lines read before the failure. If it is not empty, readMsgs shows
            // and sends them anyway.
            e.printStackTrace();
            msgNext.set("解析失败");
        }

    }

    @Override
    public void dismiss() {
        // Setting isPause makes the auto-send takeWhile stop at its next tick.
        isPause.set(true);
        super.dismiss();
    }
}
