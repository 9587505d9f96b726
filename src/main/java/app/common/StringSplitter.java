/*
 * Splits free text into tokens at commas, whitespace, carriage returns or full-width commas, and
 * joins lists back with newline endings. The static split delegates to a single shared Companion
 * instance.
 */
package app.common;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

public final class StringSplitter {

	public static final Companion companion = new Companion();



	public static final ArrayList<String> split(String str) {
		return companion.split(str);
	}


	public static final class Companion {


		public Companion() {
		}

		public String join(List<String> array) {
			StringBuilder sb = new StringBuilder();
			if (array != null) {
				for (String str : array) {
					// Skips null and empty entries and ends every kept entry with '\n'. For
					// example, ["a", "", "b"] gives "a\nb\n", and a null list gives "".
					if (str != null && !str.equals("")) {
						sb.append(str);
						sb.append('\n');
					}
				}
			}
			return sb.toString();
		}

		public ArrayList<String> split(String str) {
			ArrayList<String> arrayList = new ArrayList<>();

			try {
				// Null or empty input returns an empty list.
				if (TextUtils.isEmpty(str)) {
					return arrayList;
				}
				Log.e("TAG", "分割前数据: " + str);
				//以逗号、空白或全角逗号作为切割点
				Iterable igs = null;
				if (str != null) {
					// A limit of 0 means no limit. A mixed run such as ", " matches twice and
					// leaves an empty piece, so "a, b" splits into "a", "", "b"; the loop below
					// drops the empty piece.
					igs = new Regex(",+|\\s+|\r+|，+").split(str, 0);
				}
				Log.e("TAG", "分割后数据: " + igs);
				if (igs != null) {
					for (String ig : (Iterable<String>) igs) {
						if (!TextUtils.isEmpty(ig)) {
							arrayList.add(ig);
						}
					}
				}
			} catch (Exception e2) {
				// Any exception is printed, and the tokens collected so far are still returned.
				e2.printStackTrace();
			}

			return arrayList;
		}

	}
}
