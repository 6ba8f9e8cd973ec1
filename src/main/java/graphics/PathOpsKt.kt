/*
 * Adds Kotlin extension helpers for Android Path boolean operations and for flattening a path into
 * line segments. intersect writes into a fresh empty Path. The other operations first copy the
 * receiver with Path(this) and then apply op to that copy. In every case a new Path is returned
 * and the receiver and argument are left unchanged.
 */
package graphics

import android.graphics.Path
import androidx.annotation.RequiresApi
import androidx.core.graphics.PathSegment
import androidx.core.graphics.PathUtils

@RequiresApi(19) fun Path.intersect(p: Path): Path = Path().apply { op(this@intersect, p, Path.Op.INTERSECT) }
@RequiresApi(19) fun Path.union(p: Path): Path = Path(this).apply { op(p, Path.Op.UNION) }
/**
 * This body is identical to union.
 */
@RequiresApi(19) fun Path.merge(p: Path): Path = Path(this).apply { op(p, Path.Op.UNION) }
@RequiresApi(19) fun Path.xor(p: Path): Path = Path(this).apply { op(p, Path.Op.XOR) }
@RequiresApi(19) fun Path.difference(p: Path): Path = Path(this).apply { op(p, Path.Op.DIFFERENCE) }

/**
 * Delegates to PathUtils.flatten, which needs API 26. error is the allowed deviation of the line
 * segments from the curves, so a smaller value gives more segments.
 */
@RequiresApi(26) fun Path.flatten2(error: Float = 0.5F): Iterable<PathSegment> =
    PathUtils.flatten(this, error)
