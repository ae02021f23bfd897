/*
 * Decides whether four integers can make 24 with +, -, * and /, and keeps one such expression as
 * text. hasSolution widens the inputs to doubles and runs calculateAll on each ordering.
 * calculateAll, calculateLast3 and calculateLast2 search expressions shaped a op (b op (c op d))
 * by passing down the value the remaining numbers still have to reach. On success each level
 * pushes its tokens onto three shared stacks, which getSolution joins. So getSolution must follow
 * hasSolution on the same instance, and one instance cannot run two searches at once.
 */
package com.melvira.result.twentyfour;

import java.util.Stack;

public class Tw {
    private static final double _24 = 24.0d;
    private static final double EPSILON = 1e-9d;

    /**
     * Holds the inputs as doubles, so divisions in the search give fractions rather than integer
     * quotients.
     */
    private final double[] pokerFaces = new double[4];
    /**
     * Tokens of the found expression, as Double numbers and Character symbols. partOne holds a and
     * its operator, partTwo the b prefix with any opening parenthesis, and partThree the c,d core
     * plus the trailing tokens. Each level pushes only after its nested call has succeeded, so the
     * innermost tokens go in first.
     */
    private final Stack<Object> partOne = new Stack<>();
    private final Stack<Object> partTwo = new Stack<>();
    private final Stack<Object> partThree = new Stack<>();

    /**
     * 判断四个数能否算出24
     */
    public boolean hasSolution(int faceA,int faceB,int faceC,int faceD) {
        //用户输入的数据未做有效性判定
        pokerFaces[0] = faceA;
        pokerFaces[1] = faceB;
        pokerFaces[2] = faceC;
        pokerFaces[3] = faceD;

        //同一组数字有4*3*2*1种组合（全排列），逐一尝试
        //真暴力，拿“24”去撞密码
        if (_24 == calculateAll(pokerFaces[0], pokerFaces[1], pokerFaces[2], pokerFaces[3])) return true;
        if (_24 == calculateAll(pokerFaces[0], pokerFaces[1], pokerFaces[3], pokerFaces[2])) return true;
        if (_24 == calculateAll(pokerFaces[0], pokerFaces[2], pokerFaces[3], pokerFaces[1])) return true;
        if (_24 == calculateAll(pokerFaces[0], pokerFaces[2], pokerFaces[1], pokerFaces[3])) return true;
        if (_24 == calculateAll(pokerFaces[0], pokerFaces[3], pokerFaces[2], pokerFaces[1])) return true;
        if (_24 == calculateAll(pokerFaces[0], pokerFaces[3], pokerFaces[1], pokerFaces[2])) return true;

        if (_24 == calculateAll(pokerFaces[1], pokerFaces[0], pokerFaces[2], pokerFaces[3])) return true;
        if (_24 == calculateAll(pokerFaces[1], pokerFaces[0], pokerFaces[3], pokerFaces[2])) return true;
        if (_24 == calculateAll(pokerFaces[1], pokerFaces[2], pokerFaces[0], pokerFaces[3])) return true;
        if (_24 == calculateAll(pokerFaces[1], pokerFaces[2], pokerFaces[3], pokerFaces[0])) return true;
        if (_24 == calculateAll(pokerFaces[1], pokerFaces[3], pokerFaces[0], pokerFaces[2])) return true;
        if (_24 == calculateAll(pokerFaces[1], pokerFaces[3], pokerFaces[2], pokerFaces[0])) return true;

        if (_24 == calculateAll(pokerFaces[2], pokerFaces[0], pokerFaces[1], pokerFaces[3])) return true;
        if (_24 == calculateAll(pokerFaces[2], pokerFaces[0], pokerFaces[3], pokerFaces[1])) return true;
        if (_24 == calculateAll(pokerFaces[2], pokerFaces[1], pokerFaces[0], pokerFaces[3])) return true;
        if (_24 == calculateAll(pokerFaces[2], pokerFaces[1], pokerFaces[3], pokerFaces[0])) return true;
        if (_24 == calculateAll(pokerFaces[2], pokerFaces[3], pokerFaces[0], pokerFaces[1])) return true;
        if (_24 == calculateAll(pokerFaces[2], pokerFaces[3], pokerFaces[1], pokerFaces[0])) return true;

        if (_24 == calculateAll(pokerFaces[3], pokerFaces[0], pokerFaces[2], pokerFaces[1])) return true;
        if (_24 == calculateAll(pokerFaces[3], pokerFaces[0], pokerFaces[1], pokerFaces[2])) return true;
        if (_24 == calculateAll(pokerFaces[3], pokerFaces[1], pokerFaces[0], pokerFaces[2])) return true;
        if (_24 == calculateAll(pokerFaces[3], pokerFaces[1], pokerFaces[2], pokerFaces[0])) return true;
        if (_24 == calculateAll(pokerFaces[3], pokerFaces[2], pokerFaces[0], pokerFaces[1])) return true;
        if (_24 == calculateAll(pokerFaces[3], pokerFaces[2], pokerFaces[1], pokerFaces[0])) return true;

        return false;
    }

    /**
     * 第一个数与其余三个数的结果组合，尝试凑出24，失败返回NaN
     */
    private double calculateAll(double a, double b, double c, double d) {
        //新的一次尝试，清空之前留下的片段
        partOne.clear();
        partTwo.clear();
        partThree.clear();

        // Each branch inverts one operator to get what b,c,d must produce: for a + X = 24, X = 24
        // - a. A failed inner call returns NaN, so a + NaN is NaN, same is false, and the next
        // branch runs.
        if (same(_24, a + calculateLast3(_24 - a, b, c, d))) {
            partOne.push(a);
            partOne.push('+');
            return _24;
        }

        if (same(_24, a - calculateLast3(a - _24, b, c, d))) {
            partOne.push(a);
            partOne.push('-');
            return _24;
        }

        // Subtraction and division are not commutative, so X - a and X / a get their own branches,
        // with a placed after the rest in partThree.
        if (same(_24, calculateLast3(a + _24, b, c, d) - a)) {
            partThree.push('-');
            partThree.push(a);
            return _24;
        }

        // If a is 0, 24 / a is Infinity, every comparison below fails against it, and the branch
        // returns NaN.
        if (same(_24, a * calculateLast3(_24 / a, b, c, d))) {
            partOne.push(a);
            partOne.push('*');
            return _24;
        }

        // Example: for 8,3,8,3 this branch asks 3,8,3 for 8/24 = 1/3. calculateLast3 reduces that
        // to 3 - X = 1/3, and calculateLast2 matches X = 8/3 with c / d, giving 8.0 /( 3.0 -( 8.0
        // / 3.0 ) ).
        if (same(_24, a / calculateLast3(a / _24, b, c, d))) {
            partOne.push(a);
            partOne.push('/');
            return _24;
        }

        if (same(_24, calculateLast3(_24 * a, b, c, d) / a)) {
            partThree.push('/');
            partThree.push(a);
            return _24;
        }

        return Double.NaN;
    }

    /**
     * 剩3个数，第1个参数是目标结果，失败返回NaN
     */
    private double calculateLast3(double target, double b, double c, double d) {
        // Same inversion one level down. The parenthesis opened in partTwo is closed by a ')'
        // pushed to partThree after calculateLast2's tokens, so the inner group stays enclosed.
        if (same(target, b + calculateLast2(target - b, c, d))) {
            partTwo.push('(');
            partTwo.push(b);
            partTwo.push('+');
            partThree.push(')');
            return target;
        }

        if (same(target, b - calculateLast2(b - target, c, d))) {
            partTwo.push('(');
            partTwo.push(b);
            partTwo.push('-');
            partThree.push(')');
            return target;
        }

        if (same(target, calculateLast2(b + target, c, d) - b)) {
            partTwo.push('(');
            partThree.push('-');
            partThree.push(b);
            partThree.push(')');
            return target;
        }

        // Products get no parentheses. For 1,2,3,4: 1 * X = 24 asks 2,3,4 for 24, then 2 * X asks
        // 3,4 for 12, and 3 * 4 matches.
        if (same(target, b * calculateLast2(target / b, c, d))) {
            partTwo.push(b);
            partTwo.push('*');
            return target;
        }

        if (same(target, b / calculateLast2(b / target, c, d))) {
            partTwo.push('(');
            partTwo.push(b);
            partTwo.push('/');
            partThree.push(')');
            return target;
        }

        if (same(target, calculateLast2(target * b, c, d) / b)) {
            partTwo.push('(');
            partThree.push('/');
            partThree.push(b);
            partThree.push(')');
            return target;
        }

        return Double.NaN;

    }

    /**
     * 剩2个数，第1个参数是目标结果，失败返回NaN
     */
    private double calculateLast2(double target, double c, double d) {
        // Only c op d in this order is tried; d op c comes from other orderings in hasSolution. If
        // d is 0, c / d is infinite or NaN and never matches.
        if (same(target, c + d)) {
            partThree.push('(');
            partThree.push(c);
            partThree.push('+');
            partThree.push(d);
            partThree.push(')');
            return target;
        }

        if (same(target, c - d)) {
            partThree.push('(');
            partThree.push(c);
            partThree.push('-');
            partThree.push(d);
            partThree.push(')');
            return target;
        }

        if (same(target, c * d)) {
            partThree.push(c);
            partThree.push('*');
            partThree.push(d);
            return target;
        }

        if (same(target, c / d)) {
            partThree.push('(');
            partThree.push(c);
            partThree.push('/');
            partThree.push(d);
            partThree.push(')');
            return target;
        }

        return Double.NaN;
    }

    /**
     * 浮点运算有舍入误差（如8/3），两数相差极小即视为相等
     */
    private static boolean same(double x, double y) {
        // 3 - 1/3 and 8.0/3 may differ in their last bits, which the tolerance absorbs. NaN or
        // infinite inputs make the difference NaN or infinite, so the result is false.
        return Math.abs(x - y) < EPSILON;
    }

    /**
     * 获取解法（参数未使用，结果来自上一次hasSolution的计算）
     */
    public String getSolution(int faceA,int faceB,int faceC,int faceD) {
        // Stack.toString gives text like [1.0, *]. Removing brackets and commas leaves
        // space-separated tokens, and the parts are joined with no separator, so 1,2,3,4 yields
        // 1.0 *2.0 *3.0 * 4.0.
        return (partOne.toString() + partTwo.toString() + partThree.toString())
                .replace("[","").replace("]","").replace(",","");
    }

}
