/*
 * Animates a TextView's height between its height measured at construction and the full height of
 * all its lines, changing it in 10-pixel steps from repeated delayed messages. The collapsing flag
 * picks the direction and flips once a target is reached, so the next animation runs the other
 * way.
 */
package cc.daldenex.goldpod.util;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class ExpandHandler extends Handler {
	
	TextView textView;
	
	private int collapsedHeight;
	private int expandedHeight;
	private int currentHeight;
	private int step = 10;
	private int delay = 2;
	private boolean collapsing;

	/** 构造函数 */
	ExpandHandler(TextView textView) {
		super();
		this.textView = textView;
		
		collapsedHeight = this.textView.getMeasuredHeight();								//折叠状态下的高度
		expandedHeight = this.textView.getLineCount() * this.textView.getLineHeight();		//全部展开后的高度
	}

	/*** 处理接收的消息 */
	@Override
	public void handleMessage(Message msg) {
		currentHeight = textView.getMeasuredHeight(); 										//当前文本布局控件的高度
		
		if (!collapsing) {
			// Example with step 10 and expandedHeight 95: heights go 50, 60, 70, 80, 90; 90 is not
			// below 85, so the last step jumps to 95 and flips the direction. If the height
			// already reaches 95, no branch runs and no message is sent.
			if (currentHeight < expandedHeight - step) {
				textView.setHeight(currentHeight + step);									//增高当前文本控件的高度
				sendEmptyMessageDelayed(1, delay);											//每隔2毫秒执行一次展开操作
				
			} else if (currentHeight < expandedHeight) {
				textView.setHeight(expandedHeight);
				collapsing = !collapsing;
			}
			
		} else {
			
			if (currentHeight > collapsedHeight + step) {
				textView.setHeight(currentHeight - step);
				sendEmptyMessageDelayed(1, delay);
				
			} else {
				textView.setHeight(collapsedHeight);
				collapsing = !collapsing;
			}
		}
	}

}
