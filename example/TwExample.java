/*
 * Reads four integers from the command line, prints whether Tw can make 24 from them, and prints
 * the expression only when one was found.
 */
import com.melvira.result.twentyfour.Tw;

/**
 * 示例：从参数读四个数，判断能否算出24，能则打印解法
 */
public class TwExample {
    public static void main(String[] args) {
        int a = Integer.parseInt(args[0]);
        int b = Integer.parseInt(args[1]);
        int c = Integer.parseInt(args[2]);
        int d = Integer.parseInt(args[3]);

        Tw tw = new Tw();
        boolean found = tw.hasSolution(a, b, c, d);
        System.out.println(found);
        if (found) {
            // getSolution gets the same four values right after hasSolution, so it reports the
            // expression that search found.
            System.out.println(tw.getSolution(a, b, c, d));
        }
    }
}
