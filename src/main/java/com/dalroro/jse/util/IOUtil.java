/*
 * Static helpers for copying a stream to several outputs, reading a byte stream as UTF-8 text, and
 * closing I/O objects while swallowing IOException. Each close overload skips nulls and ignores
 * close failures so the remaining items still get closed. close(Object...) routes each argument by
 * its runtime type to the matching overload, and stringify uses the Reader overload to release its
 * reader.
 */
package com.dalroro.jse.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * I/O相关的工具类
 */
public final class IOUtil {
	
	// 工具类，故无需构造函数
	private IOUtil() {}
	
	/**
	 * 将数据从in中传输到outs中。<br/>
	 * 不关心in或out的打开和关闭操作。
	 * @param in 输入流
	 * @param outs 输出流数组，不能是null或为空！！！
	 * @throws IOException 操作时出现IOException
	 */
	public static void transfer(final InputStream in, final OutputStream ... outs) throws IOException {
		
		// Reads chunks of up to 1024 bytes and writes each chunk to every output in array order
		// before reading more; nothing is flushed or closed, and an empty outs array only drains
		// in.
		byte[] buf = new byte[1024];
		int len = 0;
		while ((len = in.read(buf)) != -1) {
			for (OutputStream out : outs) {
				out.write(buf, 0, len);
			}
		}
		
	}
	
	/**
	 * 将in流转化为字符串
	 * @param in
	 * @return
	 */
    public static String stringify(final InputStream in) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();

        try {
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line = null;
            // readLine strips line terminators and they are not added back, so "a\nb" comes out as
            // "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // IOException is rethrown unchecked; the finally block still closes the reader, which
            // also closes in.
            throw new RuntimeException(e);
        } finally {
            close(reader);
        }

        return sb.toString();
    }
	
	/**
	 * 关闭输入流<br/>
	 * 在抛出IOException的情况下，自己将其捕获，并赋值为null
	 * @param ins
	 */
	public static void close(final InputStream ... ins) {
		// An IOException from one stream is ignored so the later streams in the array are still
		// closed.
		if (ins != null && ins.length > 0) {
			for (InputStream in : ins) {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {}
					in = null;
				}
			}
		}
	}
	
	/**
	 * 关闭输出流<br/>
	 * 在抛出IOException的情况下，自己将其捕获，并赋值为null
	 * @param outs
	 */
	public static void close(final OutputStream ... outs) {
		if (outs != null && outs.length > 0) {
			for (OutputStream out : outs) {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {}
					out = null;
				}
			}
		}
	}

	
	/**
	 * 关闭Reader<br/>
	 * 在抛出IOException的情况下，自己将其捕获，并赋值为null
	 * @param rs
	 */
	public static void close(final Reader ... rs) {
		if (rs != null && rs.length > 0) {
			for (Reader r : rs) {
				if (r != null) {
					try {
						r.close();
					} catch (IOException e) {}
					r = null;
				}
			}
		}
	}
	
	/**
	 * 关闭Writer<br/>
	 * 在抛出IOException的情况下，自己将其捕获，并赋值为null
	 * @param ws
	 */
	public static void close(final Writer ... ws) {
		if (ws != null && ws.length > 0) {
			for (Writer w : ws) {
				if (w != null) {
					try {
						w.close();
					} catch (IOException e) {} 
					w = null;
				}
			}
		}
	}
	
	/**
	 * Null elements and types other than the four stream, reader and writer kinds fail every
	 * instanceof check and are skipped.
	 */
	public static void close(final Object ... ios) {
		
		for (Object io : ios) {
			if (io instanceof InputStream) {
				close((InputStream) io);
			} else if (io instanceof OutputStream) {
				close((OutputStream) io);
			} else if (io instanceof Reader) {
                close((Reader) io);
            } else if (io instanceof Writer) {
                close((Writer) io);
            }
		}
		
	}
	
	
}
