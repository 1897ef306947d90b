/*
 * Holds a 3×3 double matrix as a nine-element row-major array, index = row * 3 + column. Instance
 * methods change this matrix in place, while transposeTo, invertTo and the static helpers write
 * into a destination. Those that could overwrite their inputs early buffer them first, so the
 * destination may be one of the operands.
 */
package unnamed;

public class Matrix3
{
	/**
	 * Row-major: values[1] is row 0, column 1 and values[3] is row 1, column 0; a new matrix
	 * starts with all nine at zero.
	 */
	public double[] values;

	public Matrix3()
	{
		values = new double[9];
	}

	public void setIdentity()
	{
		final double[] val = values;
		val[7] = 0.0D;
		val[6] = 0.0D;
		val[5] = 0.0D;
		val[3] = 0.0D;
		val[2] = 0.0D;
		val[1] = 0.0D;
		val[8] = 1.0D;
		val[4] = 1.0D;
		val[0] = 1.0D;
	}

	public void setZero()
	{
		final double[] val = values;
		val[8] = 0.0D;
		val[7] = 0.0D;
		val[6] = 0.0D;
		val[5] = 0.0D;
		val[4] = 0.0D;
		val[3] = 0.0D;
		val[2] = 0.0D;
		val[1] = 0.0D;
		val[0] = 0.0D;
	}

	public void add(Matrix3 other)
	{
		final double[] val = values;
		val[0] = (val[0] + other.values[0]);
		val[1] = val[1] + other.values[1];
		val[2] = val[2] + other.values[2];
		val[3] = val[3] + other.values[3];
		val[4] = val[4] + other.values[4];
		val[5] = val[5] + other.values[5];
		val[6] = val[6] + other.values[6];
		val[7] = val[7] + other.values[7];
		val[8] = val[8] + other.values[8];
	}

	public void set(Matrix3 other)
	{
		final double[] val = values;
		val[0] = other.values[0];
		val[1] = other.values[1];
		val[2] = other.values[2];
		val[3] = other.values[3];
		val[4] = other.values[4];
		val[5] = other.values[5];
		val[6] = other.values[6];
		val[7] = other.values[7];
		val[8] = other.values[8];
	}

	/**
	 * The three upper entries are saved first because, when mat2 is this matrix, indices 1, 2 and
	 * 5 are overwritten before being copied to 3, 6 and 7.
	 */
	public void transposeTo(Matrix3 mat2)
	{
		final double m01 = values[1];
		final double m02 = values[2];
		final double m12 = values[5];
		mat2.values[0] = values[0];
		mat2.values[1] = values[3];
		mat2.values[2] = values[6];
		mat2.values[3] = m01;
		mat2.values[4] = values[4];
		mat2.values[5] = values[7];
		mat2.values[6] = m02;
		mat2.values[7] = m12;
		mat2.values[8] = values[8];
	}

	// Only the diagonal entries are written; the others keep their values.
	public void setDiagonal(double value)
	{
		final double[] val = values;
		val[8] = value;
		val[4] = value;
		val[0] = value;
	}

	/**
	 * Rows and columns run 0–2, so get(1, 2) reads values[5]; a pair such as (0, 3) still lands in
	 * the array and reads element (1, 0) without an exception.
	 */
	public double get(int row, int column)
	{
		return values[row * 3 + column];
	}

	public void subtract(Matrix3 other)
	{
		values[0] -= other.values[0];
		values[1] -= other.values[1];
		values[2] -= other.values[2];
		values[3] -= other.values[3];
		values[4] -= other.values[4];
		values[5] -= other.values[5];
		values[6] -= other.values[6];
		values[7] -= other.values[7];
		values[8] -= other.values[8];
	}

	public void set(int row, int column, double value)
	{
		values[row * 3 + column] = value;
	}

	/**
	 * Column c sits at indices c, c + 3 and c + 6, so setColumn(2, v) writes v.x, v.y, v.z to
	 * values 2, 5 and 8.
	 */
	public void setColumn(int column, Vector3 vec)
	{
		values[column] = vec.x;
		values[column + 3] = vec.y;
		values[column + 6] = vec.z;
	}

	public void scale(double factor)
	{
		values[0] *= factor;
		values[1] *= factor;
		values[2] *= factor;
		values[3] *= factor;
		values[4] *= factor;
		values[5] *= factor;
		values[6] *= factor;
		values[7] *= factor;
		values[8] *= factor;
	}

	/**
	 * Entry (i, j) is row i of a dotted with column j of b; results go to a scratch array first so
	 * dest may be a or b. Example: with a the identity, dest ends up equal to b.
	 */
	public static void multiply(final Matrix3 a, final Matrix3 b, final Matrix3 dest)
	{
		final double[] mat = new double[9];
		final double[] valA = a.values;
		final double[] valB = b.values;
		mat[0] = valA[0] * valB[0] + valA[1] * valB[3] + valA[2] * valB[6];
		mat[1] = valA[0] * valB[1] + valA[1] * valB[4] + valA[2] * valB[7];
		mat[2] = valA[0] * valB[2] + valA[1] * valB[5] + valA[2] * valB[8];
		mat[3] = valA[3] * valB[0] + valA[4] * valB[3] + valA[5] * valB[6];
		mat[4] = valA[3] * valB[1] + valA[4] * valB[4] + valA[5] * valB[7];
		mat[5] = valA[3] * valB[2] + valA[4] * valB[5] + valA[5] * valB[8];
		mat[6] = valA[6] * valB[0] + valA[7] * valB[3] + valA[8] * valB[6];
		mat[7] = valA[6] * valB[1] + valA[7] * valB[4] + valA[8] * valB[7];
		mat[8] = valA[6] * valB[2] + valA[7] * valB[5] + valA[8] * valB[8];
		System.arraycopy(mat, 0, dest.values, 0, mat.length);
	}

	public static void addInto(Matrix3 first, Matrix3 second, Matrix3 dest)
	{
		dest.values[0] = first.values[0] + second.values[0];
		dest.values[1] = first.values[1] + second.values[1];
		dest.values[2] = first.values[2] + second.values[2];
		dest.values[3] = first.values[3] + second.values[3];
		dest.values[4] = first.values[4] + second.values[4];
		dest.values[5] = first.values[5] + second.values[5];
		dest.values[6] = first.values[6] + second.values[6];
		dest.values[7] = first.values[7] + second.values[7];
		dest.values[8] = first.values[8] + second.values[8];
	}

	/**
	 * Components are read into locals first so dest may be vec itself; component i is row i dotted
	 * with (x, y, z).
	 */
	public static void multiplyVector(Matrix3 mat, Vector3 vec, Vector3 dest)
	{
		final double[] val = mat.values;
		final double x = vec.x;
		final double y = vec.y;
		final double z = vec.z;
		dest.x = x * val[0] + y * val[1] + z * val[2];
		dest.y = x * val[3] + y * val[4] + z * val[5];
		dest.z = x * val[6] + y * val[7] + z * val[8];
	}

	/**
	 * Expands the determinant along row 0; if ArrayUtil.approxEqualDouble calls it zero, returns
	 * false and leaves dest untouched. Otherwise each adjugate entry is scaled by 1 / det.
	 * Example: diag(2, 4, 5) has det 40 and tmp[0] = (4·5 − 0) / 40 = 0.5, giving diag(0.5, 0.25,
	 * 0.2).
	 */
	public boolean invertTo(Matrix3 dest)
	{
		double det = get(0, 0) * (get(1, 1) * get(2, 2) - get(1, 2) * get(2, 1))
				- get(0, 1) * (get(1, 0) * get(2, 2) - get(1, 2) * get(2, 0))
				+ get(0, 2) * (get(1, 0) * get(2, 1) - get(1, 1) * get(2, 0));
		if (ArrayUtil.approxEqualDouble(det, 0.0D))
		{
			return false;
		} else
		{
			final double m00 = 1.0D / det;
			final double[] tmp = new double[9];
			tmp[0] = m00 * (values[4] * values[8] - values[7] * values[5]);
			tmp[1] = -m00 * (values[1] * values[8] - values[2] * values[7]);
			tmp[2] = m00 * (values[1] * values[5] - values[2] * values[4]);
			tmp[3] = -m00 * (values[3] * values[8] - values[5] * values[6]);
			tmp[4] = m00 * (values[0] * values[8] - values[2] * values[6]);
			tmp[5] = -m00 * (values[0] * values[5] - values[3] * values[2]);
			tmp[6] = m00 * (values[3] * values[7] - values[6] * values[4]);
			tmp[7] = -m00 * (values[0] * values[7] - values[6] * values[1]);
			tmp[8] = m00 * (values[0] * values[4] - values[3] * values[1]);
			// Copied only after all nine are computed, so dest may be this matrix.
			System.arraycopy(tmp, 0, dest.values, 0, tmp.length);
			return true;
		}
	}

}
