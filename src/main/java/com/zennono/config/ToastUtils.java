package com.zennono.config;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

public final class ToastUtils {
  /**
   * A single shared toast. getToast cancels any toast still held here before a new one is shown.
   */
  static Toast mToast;

  private ToastUtils() {
  }

  /**
   * 显示气泡(长时间显示)
   *
   * @param msg 内容
   */
  public static void toastLong(String msg) {
    getToast();
    // 设置位置
    mToast.setGravity(Gravity.CENTER, 0, 0);

    mToast.setText(msg);
    mToast.setDuration(Toast.LENGTH_LONG);
    mToast.show();
  }

  /**
   * 显示气泡(长时间显示)
   *
   * @param msg     内容
   * @param gravity 位置
   * @param xOffset x轴
   * @param yOffset y轴
   */
  public static void toastLong(String msg, int gravity, int xOffset, int yOffset) {
    getToast();

    mToast.setText(msg);
    mToast.setDuration(Toast.LENGTH_LONG);
    // 设置位置
    mToast.setGravity(gravity, xOffset, yOffset);
    mToast.show();
  }

  /**
   * 显示气泡(长时间显示)
   *
   * @param contentView 自定义View
   */
  public static void toastLong(View contentView) {
    getToast();

    mToast.setView(contentView);
    mToast.setDuration(Toast.LENGTH_LONG);
    mToast.show();
  }

  /**
   * 显示气泡(长时间显示)
   *
   * @param contentView 自定义View
   * @param gravity     位置
   * @param xOffset     x轴
   * @param yOffset     y轴
   */
  public static void toastLong(View contentView, int gravity, int xOffset, int yOffset) {
    // Passes LENGTH_LONG as the duration argument of the five-argument overload.
    toastLong(contentView, gravity, Toast.LENGTH_LONG, xOffset, yOffset);
  }

  /**
   * 显示气泡(长时间显示)
   *
   * @param contentView 自定义View
   * @param gravity     位置
   * @param duration    显示时间
   * @param xOffset     x轴
   * @param yOffset     y轴
   */
  public static void toastLong(View contentView, int gravity, int duration, int xOffset, int yOffset) {
    getToast();

    mToast.setView(contentView);
    mToast.setDuration(duration);
    // 设置位置
    mToast.setGravity(gravity, xOffset, yOffset);
    mToast.show();
  }

  /**
   * 显示气泡(超长时间显示)
   *
   * @param contentView 自定义View
   * @param gravity     位置
   * @param xOffset     x轴
   * @param yOffset     y轴
   */
  public static void toastLongTime(View contentView, int gravity, int xOffset, int yOffset) {
    getToastTime();

    mToast.setView(contentView);
    // 设置位置
    mToast.setGravity(gravity, xOffset, yOffset);

    // 50000 ms of repeated showing, which is 17 shows at the 3-second interval.
    showMyToast(mToast, 50000);
  }

  /**
   * Calls show() at once and then every 3000 ms, so the toast stays up past its own duration.
   * After durationMs ms the second timer cancels the toast, the repeating timer and itself. Both timers run
   * on their own threads, not the main thread.
   */
  public static void showMyToast(final Toast toast, final int durationMs) {

    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        toast.show();
      }
    }, 0, 3000);

    final Timer timerHide = new Timer();
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        toast.cancel();
        timer.cancel();
        timerHide.cancel();
      }
    };
    timerHide.schedule(task, durationMs);

  }

  /**
   * 显示气泡(短时间显示)
   *
   * @param msg 内容
   */
  public static void toastShort(String msg) {
    // Only this overload catches and prints exceptions. The others let them reach the caller.
    try {
      getToast();

      mToast.setText(msg);

      mToast.setDuration(Toast.LENGTH_SHORT);
      // 设置位置
      mToast.setGravity(Gravity.CENTER, 0, 0);

      mToast.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示气泡(短时间显示)
   *
   * @param resId 字符串
   */
  public static void toastShort(int resId) {
    getToast();

    mToast.setText(resId);
    mToast.setGravity(Gravity.CENTER, 0, 0);
    mToast.setDuration(Toast.LENGTH_SHORT);

    mToast.show();
  }

  /**
   * 显示气泡(短时间显示)
   *
   * @param msg     内容
   * @param gravity 位置
   * @param xOffset x轴
   * @param yOffset y轴
   */
  public static void toastShort(String msg, int gravity, int xOffset, int yOffset) {
    getToast();

    mToast.setText(msg);
    mToast.setDuration(Toast.LENGTH_SHORT);
    // 设置位置
    mToast.setGravity(gravity, xOffset, yOffset);
    mToast.show();
  }

  /**
   * 显示气泡(短时间显示)
   *
   * @param contentView 自定义View
   */
  public static void toastShort(View contentView) {
    getToast();

    mToast.setView(contentView);
    mToast.setDuration(Toast.LENGTH_SHORT);
    mToast.show();
  }

  /**
   * 显示气泡(短时间显示)
   *
   * @param contentView 自定义View
   * @param gravity     位置
   * @param xOffset     x轴
   * @param yOffset     y轴
   */
  public static void toastShort(View contentView, int gravity, int xOffset, int yOffset) {
    getToast();

    mToast.setView(contentView);
    mToast.setDuration(Toast.LENGTH_SHORT);
    // 设置位置
    mToast.setGravity(gravity, xOffset, yOffset);
    mToast.show();
  }

  /**
   * Cancels the current toast and puts a new one, made on the application, in the shared field.
   */
  public static Toast getToast() {
    if (mToast != null) {
      mToast.cancel();
    }
    mToast = Toast.makeText(Utils.getApp(), "", Toast.LENGTH_SHORT);
    return mToast;
  }

  /**
   * Behaves the same as getToast.
   */
  public static Toast getToastTime() {
    if (mToast != null) {
      mToast.cancel();
    }
    mToast = Toast.makeText(Utils.getApp(), "", Toast.LENGTH_SHORT);
    return mToast;
  }


  public static void toastCustomTime(String msg, int time, String position) {
    getToast();

    mToast.setText(msg);
    // Gravity is set only for "center". Any other value, null included, leaves it unchanged here.
    // Putting the constant first means a null position does not throw.
    if ("center".equals(position)) {
      mToast.setGravity(Gravity.CENTER, 0, 0);
    }
    // time goes straight to setDuration, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG
    // rather than a count of milliseconds.
    mToast.setDuration(time);
    mToast.show();
  }

}
