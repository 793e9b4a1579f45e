/*
 * Counts how many distinct bets a selection of numbers makes, using combinations, ordered picks
 * from separate position lists, and per-play-code formulas. Every method is static and keeps no
 * state. get11X5Count hands r from 2 to 8 to C_m_n and computes other sizes itself.
 * get11X5Count_dan counts the ways to fill the remaining slots from the drag numbers.
 */
package com.zennono.config;

import java.util.List;

public class CpTools {


    public static int get11X5Count(int k, int r) {
        int s = 0;
        // For k=5, r=3 the result is C(5,3) = 60 / 6 = 10.
        if (r > 1 && r < 9) {//如果是复式
            s = C_m_n(k, r);
        } else {//如果是单式
            if (k == 0) {
                return 0;
            }

            if (k < r) {
                return 0;
            }

            if (r == 1) {
                return k;
            }
            int n = 1;
            int m = 1;
            // n becomes k·(k-1)·…·(k-r+1) and m becomes r!, so n/m is C(k,r); each product must
            // fit in an int.
            for (int j = 0; j < r; j++) {
                n = n * k;
                k = k - 1;
            }
            for (int p = r; p > 0; p--) {
                m = m * p;
            }
            s = n / m;
        }

        return s;
    }

    /**
     * Divides the falling product M·…·(M-N+1) by N!, so C(5,2) gives 20 / 2 = 10, and N=0 gives 1.
     */
    static public int C_m_n(int M, int N) { //求C(M,N)，即M取N的值
        int n = 1, m = 1;
        for (int i = 0; i < N; i++) {
            n = n * M;
            M = M - 1;
        }
        for (int j = 0; j < N; j++) {
            m = m * (N - j);
        }
        n /= m;
        return n;
    }


    /**
     * Counts ordered pairs whose two strings differ, and counts duplicates in a list again;
     * {"01","02"} × {"02","03"} gives 3.
     */
    public static int get11X5zuer(List<String> nums, List<String> nums1) {
        int s = 0;
        for (String a : nums1) {
            for (String b : nums) {
                if (b.equals(a)) continue;

                s++;
            }
        }
        return s;
    }

    public static int get11X5zusan(List<String> nums, List<String> nums1, List<String> nums2) {
        int s = 0;
        for (String a : nums2) {
            for (String b : nums1) {
                for (String c : nums) {
                    // A triple counts only when all three strings differ.
                    if (c.equals(b) || a.equals(b) || a.equals(c)) continue;
                    s++;
                }

            }
        }

        return s;
    }

    public static int get11X5Count_dan(int dan, int tuo, int s) {
        int k = tuo;
        int r = s - dan;
        // No fixed (dan) numbers, or at least s of them, gives 0.
        if (dan == 0 || dan >= s) {
            return 0;
        }
        if ((dan + tuo) == s) {
            return 1;
        }

        // With r = s - dan slots left, this returns C(tuo, r); dan=2, tuo=4, s=5 gives 4·3·2 / 6 =
        // 4.
        if (r == 1) {
            return k;
        }
        int n = 1;
        int m = 1;
        for (int j = 0; j < r; j++) {
            n = n * k;
            k = k - 1;
        }
        for (int p = r; p > 0; p--) {
            m = m * p;
        }
        return n / m;
    }

    /**
     * 快三注数
     */

    public static int getCountFor_k3(String playid, List<String> nums, List<String> nums1, List<String> nums2) {
        int count = 0;
        // A play code not listed here leaves count at 0.
        switch (playid) {
            case "01":
            case "02":
            case "04":
            case "08":
                count = nums.size();
                break;

            case "03":
                count = nums.size() + nums2.size();
                break;

            case "05":
                count = nums.size() * nums1.size() + nums2.size();
                break;
            case "06":
                // Fewer than 3 picks add no triples, so only nums2 counts; 4 picks give 4·3·2 / 6
                // = 4 plus nums2.
                if (nums.size() < 3) {
                    count = count + nums2.size();
                } else {
                    count = nums.size() * (nums.size() - 1) * (nums.size() - 2) / 6 + nums2.size();
                }
                break;

            case "07":
                count = nums.size() * (nums.size() - 1) / 2;
                break;

            case "09":
                // One entry in nums means pairs from nums1; two entries mean one bet per nums1
                // item; any other size gives 0.
                if (nums.size() == 1) {
                    count = nums1.size() * (nums1.size() - 1) / 2;
                } else if (nums.size() == 2) {
                    count = nums1.size();
                }
                break;

        }
        return count;
    }


    /**
     * 二星注数混合
     */
    public static int getAll2G1Mixed_hunhe(List<String> list) {
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            // Splitting on "|" and "," makes each entry's length its number of picks. Each pick of
            // entry i adds the pick counts of all later entries, so ["1,2", "3|4|5"] gives 2·3 =
            // 6.
            final String[] temp = list.get(i).replace("|", ",").split(",");
            for (int m = 0; m < temp.length; m++) {
                for (int n = i + 1; n < list.size(); n++) {
                    final String[] temp2 = list.get(n).replace("|", ",").split(",");
                    sum = sum + temp2.length;
                }
            }
        }
        return sum;
    }
}
