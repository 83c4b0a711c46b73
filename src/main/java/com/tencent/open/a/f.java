package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.Global;

import java.io.File;

/*
 * 用于日志模块输出和写文件
 * 默认输出到LogCat，并判断是否需要同时输出到文件
 * */
public class f {

	/**
	 * Static and built once at class load, so the file from c() stays fixed even across b() and
	 * new instances.
	 */
	protected static final b c_2 = new b(c(),
	c.m, 
	c.g, 
	c.h,
	c.c, 
	c.i,
	10,
	c.e, 
	c.n);

	public static f a_3 = null;
	/** 每次进程启动都要输出LIB 库的版本信息到LOG里 */
	private static boolean d_2 = false;
	
	protected a b_3;
	
	/**
	 * Only a new instance sets d_2, so the version line is written on the first successful log
	 * after each new instance.
	 */
	public static f a() {
		if(a_3 == null) {
			synchronized(f.class) {
				if(a_3 == null) {
					a_3 = new f();
					d_2 = true;
				}
			}
		}
		return a_3;
	}
	
	private f() {
		b_3 = new a(c_2);
		
	}
	
	/** 输出到LogCat，级别满足时同时写入文件 */
	protected void a(final int logLevel, final String tag, final String msg, final Throwable tr) {
		if(d_2){//注意：每个进程里第一次写LOG会用到这里的代码
			String byId = Global.getPackageName();
			if (!TextUtils.isEmpty(byId)) {
				String tips = byId + " SDK_VERSION:2.9.4.lite";
				// When b_3 is null the call returns here and msg itself is not logged.
				if (b_3 == null) {
					return;
			}
				e.a.b(32, Thread.currentThread(), System.currentTimeMillis(), 
									"openSDK_LOG", tips, null);
			b_3.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", tips, null);
			d_2 = false;
		}
		}
		e.a.b(logLevel,Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr);// logcat
		// 需输出到文件的：
		if(d.a.a(c.b, logLevel)) {
			if (b_3 == null) {
				return;
			}
			
			b_3.b(logLevel, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr); 
		}
	}

	/**
	 * Levels are single bits from 1 to 16, with 32 kept for the version line. The Throwable
	 * overloads reuse 2 and 16.
	 */
	public static final void a(String tag, String msg) {
		
		a().a(1, tag, msg, null);	
	}
	
	public static final void b(String tag, String msg) {
		
		a().a(2, tag, msg, null);
	}
	
	public static final void a(String tag, String msg, Throwable tr) {
	
		a().a(2, tag, msg, tr);
	}

	public static final void c(String tag, String msg) {
		
		a().a(4, tag, msg, null);
	}

	public static final void d(String tag, String msg) {
		
		a().a(8, tag, msg, null);
	}

	public static final void e(String tag, String msg) {
		
		a().a(16, tag, msg, null);
	}

	public static final void b(String tag, String msg, Throwable tr) {
	
		a().a(16, tag, msg, tr);
	}
	
	/** 释放资源 */
	public static void b() {
		synchronized(f.class){
			a().d();
			if (a_3 != null) {
				a_3 = null;
		}
	}
	}

	protected static File c() {
		String logFileName = c.d;
		/* 满足条件时日志文件写到SD卡 */
		d.c sConfig = d.b.b();
		boolean logToSDCard = (sConfig != null)? sConfig.c() > c.f : false;
		if(logToSDCard) {
			return (new File(Environment.getExternalStorageDirectory(), logFileName));
		}

		return (new File(Global.getFilesDir(), logFileName));
	}

	protected void d() {
		if(b_3 != null) {
			b_3.a();
			b_3.b();
			b_3 = null;
		}
	}
}
