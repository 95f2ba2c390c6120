package app.ui;

import android.app.Activity;
import android.content.Intent;

// 片段的接口
public interface FragmentHost {
    // 显示一个片段
    // tag: 片段的标签
    // fragment: 要显示的片段
    void showModalFragment(String tag, HostFragment fragment);

    // 开始一个活动以获得结果
    // intent: 夹带意图
    // requestCode: 请求码，用于识别是哪个请求触发了结果返回
    void startActivityForResult(Intent intent, int requestCode);

    // 查找指定的片段
    // fragmentClass: 片段的类
    // tag: 片段的标签
    HostFragment findFragment(Class fragmentClass, String tag);

    // 获取当前活动的实例
    Activity getActivity();
}
