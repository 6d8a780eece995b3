/*
 * Connects native game code to the GameInterface billing SDK. init builds the single instance
 * once, and its constructor sets the native flags, initializes the SDK and creates the shared
 * payment callback. testFunWithInt stores the tool id in static state and starts billing with that
 * id's code. The callback then queues native delivery or failure onto the GL thread and shows a
 * toast, so init must run first.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PayTool {

	private static PayTool instance;
    /**
     * Shared between the billing request and its callback, so only one purchase is tracked at a
     * time and a new request overwrites it.
     */
    private static int toolId = 0;
    private static Activity activity;
    // Billing codes, indexed by tool id
    static final String[] SIM_NUM1 = {"0", "0", "001", "002", "003", "004", "005", "006", "007","0", "008"};

    private PayTool(Activity in_activity) {
        activity = in_activity;
        // These native calls throw UnsatisfiedLinkError unless the native library is already
        // loaded.
        isCC(1);
        isRC(1);
        isCeshi(0);
        isTanChuang(1);
        isKeFuDianHua(0);
        GameInterface.initializeApp(activity);
        Log.e("ADT","初始化基地SDK");
        payCallback = new GameInterface.IPayCallback() {

            @Override
            public void onResult(int resultCode, String data, Object arg2) {
                String result;
                switch (resultCode) {
                case 1:
                    // A result code of 1 counts as success unless arg2 reads "10", which is
                    // handled as a timeout failure.
                    if ("10".equals(arg2.toString())) {
                        result = "短信计费超时";
                        Log.e("ADT","购买失败-计费超时");
                        // Native calls are queued with queueEvent to run on the GL thread instead
                        // of inside the callback.
                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

                            @Override
                            public void run() {
                            	fail();
                            }
                        });
                    } else {
                        result = "购买道具：[" + data + "] 购买成功";
                        Log.e("ADT","购买成功！");
                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

                            @Override
                            public void run() {
                            	// Reads toolId when the runnable runs, not when it is queued.
                            	callCplusMethod(toolId);
                                Log.e("ADT","发货成功");
                            }
                        });
                    }
                    break;
                default:
                    result = "购买道具：[" + data + "] 取消！";
                    Log.e("ADT","购买失败-取消");
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

                        @Override
                        public void run() {
                        	fail();
                        }
                    });
                    break;
                }
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
            }
        };
    }
    
    static void fail() {
    	
    	// For id 8, ShiBai is queued once more, so it runs after any events already waiting on the
    	// GL thread.
    	if(toolId == 8) {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

                @Override
                public void run() {
                	ShiBai(toolId);
                }
            });    		
    	}
    	else {
    		ShiBai(toolId);
    	}
    }

    public static PayTool getInstance() {
        // Throws until init has been called.
        if (null == instance) {
            throw new RuntimeException("计费工具未初始化！");
        } else {
            return instance;
        }
    }
    
    public static void init(Activity in_activity) {
        // Later calls keep the first activity.
        if (null == instance) {
            instance = new PayTool(in_activity);
        }
    }
    
    public static void testFunWithInt(int id) {
    	toolId = id;
        // An id outside 0..10 throws ArrayIndexOutOfBoundsException here.
        Log.e("ADT","触发基地SDK" + SIM_NUM1[toolId]);
    	GameInterface.doBilling(activity, true, true, SIM_NUM1[toolId], null, payCallback);
    }
    
    static GameInterface.IPayCallback payCallback;
    private static native void callCplusMethod(int toolId);
    private static native void ShiBai(int toolId);
    private static native void isCC(int flag);
    private static native void isRC(int flag);
    private static native void isCeshi(int flag);
    private static native void isTanChuang(int flag);
    private static native void isKeFuDianHua(int flag);
}
