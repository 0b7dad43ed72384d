/*
 * Plays two MediaPlayer sounds one after another. makeSound starts a sound at once when nothing is
 * playing and otherwise queues its index. Each player's completion listener then starts the next
 * queued index, and the isPlay flag and the queue are shared by both paths.
 */
package com.zaldarel.szpos.tool;

import android.media.MediaPlayer;

import java.util.LinkedList;
import java.util.Queue;

public class SoundMaker {

    private MediaPlayer[] sound;         // 两种声音资源
    private Queue<String> soundqueue ;  // 播放队列
    private boolean isPlay = false;     // 指示当前是否有声音正在播放
    private int       sound_length = 2; // 播放声音的个数

    public SoundMaker()
    {
        soundqueue = new LinkedList<String>();
        sound = new MediaPlayer[sound_length];

        // 为这两个声音资源设置播放完毕事件监听器
        for(int i = 0; i < sound_length ; i++){
            sound[i] = new MediaPlayer();
            sound[i].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlay = false;
                    if (!soundqueue.isEmpty()){
                        // The queue holds indexes as strings, so 0 or 1 is parsed back to pick the
                        // player.
                        int id = Integer.parseInt(soundqueue.poll());
                        sound[id].start();
                        isPlay = true;
                    }
                }
            });
        }
    }
    public void makeSound(String soundName)
    {
        int key = -1;
        // Only sound0 and sound1 map to a player; any other name leaves key at -1 and is ignored.
        switch (soundName){
            case "sound0":
                key = 0;
                break;
            case "sound1":
                key = 1;
                break;
        }
        if (key != -1){
            // While a sound plays, requests wait in first-in, first-out order; repeats are queued
            // too, so the same sound can play twice in a row.
            if (isPlay)
                soundqueue.offer(String.valueOf(key));
            else {
                sound[key].start();
                isPlay = true;
            }
        }
    }
}
