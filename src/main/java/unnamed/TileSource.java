package unnamed;

/**
 * 矩形地图接口
 * 
 */
public interface TileSource {
	/**
	 * 获取地图信息
	 * 
	 * @return 地图信息
	 */
	byte[][] getTiles();
}
