/*
 * An immutable pair of ints that compares by value. hashCode XORs the two fields, so (3, 5) and
 * (5, 3) both hash to 6, and toString renders (3, 5) as "3(5)".
 */
package unnamed;

public class IntPair2
{

    public final int first;
    public final int second;

    public IntPair2(int i, int j)
    {
        first = i;
        second = j;
    }

    public final boolean equals(Object obj)
    {
        // This instanceof test is also false for null, so equals(null) returns false.
        if (!(obj instanceof IntPair2)) {
            return false;
        } else {
            obj = (IntPair2)obj;
            return first == ((IntPair2) (obj)).first && second == ((IntPair2) (obj)).second;
        }
    }

    public final int hashCode()
    {
        return first ^ second;
    }

    public final String toString()
    {
        return (new StringBuilder()).append(first).append("(").append(second).append(')').toString();
    }
}
