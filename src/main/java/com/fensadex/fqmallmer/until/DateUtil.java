/*
 * Formats and parses dates with the default locale and time zone, using the patterns yyyy-MM-dd,
 * yyyy-MM-dd HH:mm:ss and yyyyMMddHHmmss. Every method gets a new SimpleDateFormat from
 * createFormat, so no formatter instance is shared between calls.
 */
package com.fensadex.fqmallmer.until;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

	/**
	 * 
	 * 
	 * 描述：一些常用的日期方法（并不一定适用于所有的程序，仅供参考）(通用)
	 */
	public class DateUtil {

		/**
		 * 
		 * 描述：根据yyyy-MM-dd的日期格式返回新的日期
		 * 
		 * @param addMonth
		 *            当前日期之后的月数(必填)
		 * 
		 * @return 增加月后的新日期
		 */
		public static String getDateAfterMonths(int addMonth) {
			Calendar now = Calendar.getInstance();
			// Calendar.add carries the change into the year and clamps the day, so the 31st plus
			// one month lands on the last day of a shorter month.
			now.add(Calendar.MONTH, addMonth);
			return createFormat("yyyy-MM-dd").format(now.getTime());
		}

		/**
		 * 
		 * 描述：根据yyyy-MM-dd HH:mm:ss的日期格式返回新的日期
		 * 
		 * @param calendar
		 *            日期(必填)
		 * 
		 * @return 日期字符串
		 */
		public static String formatCalendar(Calendar calendar) {
			if (calendar == null) {
				// A null calendar yields an empty string, not an exception.
				return "";
			} else {
				return createFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
			}
		}

		/**
		 * 返回当前时间的Calendar
		 */
		public static Calendar now() {
			return Calendar.getInstance();
		}

		/**
		 * 按yyyy-MM-dd解析日期，为空或解析失败时返回null
		 */
		public static Calendar parseDate(String datestr) {
			Calendar calendar = null;
			// Null, empty or whitespace-only input returns null.
			if (datestr != null && datestr.trim().length() != 0) {
				SimpleDateFormat formatter = createFormat("yyyy-MM-dd");
				calendar = Calendar.getInstance();
				try {
					// The formatter is lenient by default, so month 13 rolls into the next year
					// instead of failing, and text after the date is ignored.
					Date date = formatter.parse(datestr);
					calendar.setTime(date);
				} catch (ParseException e) {
					return null;
				}
			} else {
				return null;
			}
			return calendar;
		}

		/**
		 * 返回当天的年月日时分秒String
		 */
		public static String currentDateTime() {
			return formatCalendar(Calendar.getInstance());
		}

		@SuppressLint("SimpleDateFormat")
		private static SimpleDateFormat createFormat(String formatString) {
			return new SimpleDateFormat(formatString);
		}

		/**
		 * 
		 * 描述：获取当前日期
		 * 
		 * @return 返回yyyy-MM-dd格式的当前日期
		 */
		public static String getCurrentDate() {
			return createFormat("yyyy-MM-dd").format(now().getTime());
		}

		/**
		 * 
		 * 描述：获取当前时间的字符串形式
		 * 
		 * @return 返回yyyyMMddHHmmss格式的时间字符串
		 */
		public static String getCurrentTimestamp() {
			// Produces 14 digits with no separators, so the strings sort in time order.
			return createFormat("yyyyMMddHHmmss").format(now().getTime());
		}

	}
