/*
 * Starts the expand/collapse animation, reusing one shared handler while the same TextView is
 * passed so its direction flag carries over between calls.
 */
package cc.daldenex.goldpod.util;

import android.widget.TextView;

/**
 * 展开视图的工具类
 */
public class ExpandViewUtils {

	private static ExpandHandler handler;
	
	/** 开始展开动画 */
	public static void startExpandAnimation(TextView textView) {
		
		if(handler == null || handler != null && handler.textView != textView){
			handler = new ExpandHandler(textView);
		}
		handler.sendEmptyMessage(1);
		
	}
	
}
