/*
 * Parses one template placeholder string into the formatting settings for a single printed cell.
 * The constructor strips the wrapper characters according to the export format and then takes
 * exactly one branch: comment tables, operation nodes, case or capital markers, or a generic
 * "$[...]$" suffix holding either key:value pairs or an image size. Pairs flow through
 * findAttributeByValue and findAttribute into fields, and sizes flow through findImageSize and
 * setDimension. Default sizes for comment tables come from PrintsHelper, as do those for WORD
 * transverse tables and WORD operation nodes. The rest are plain accessors that rendering code may
 * use to adjust the result after parsing.
 */
package com.zalmevel.teams.print.domain;

import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.print.bean.param.comment.PrtCommentConfig;
import com.zalmevel.teams.print.domain.zxing.ImageType;
import com.zalmevel.teams.print.util.date.DateType;
import com.zalmevel.teams.print.utils.PrintsHelper;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FieldConversionConfig implements Serializable {

	private static final Logger log = LoggerFactory
			.getLogger(FieldConversionConfig.class);
	
	private static final long serialVersionUID = -7271609538898407045L;
	/**
	 * 格式化后的标签名称
	 */
	private String cellValue;
	/**
	 * 处理前的标签名称
	 */
	private String oldValue;
	/**
	 * 是否有.sum.标识
	 */
	private boolean isSum;
	/**
	 * 渲染方式
	 */
	private String renderingMethod;
	/**
	 * 图片大小
	 */
	private int imgHeight;
	/**
	 * The constructor gives this a default of 320 for EXCEL and 200 otherwise (height 165 or 200).
	 * A template size within limits, or the PrintsHelper lookup, replaces it.
	 */
	private int imgWidth;
	/**
	 * 处理后的图片格式数据
	 */
	private ImageType imageType;
	/**
	 * The constructor never fills this or imageType; only the setters do.
	 */
	private byte[] imageByte;
	/**
	 * 决定保留位数
	 */
	private Integer decimal = null;
	/**
	 * 转换大小写
	 */
	private String caseType;
	/**
	 * 是否显示千分符
	 */
	private boolean delimiter;
	/**
	 * 币种符号
	 */
	private String unit;
	
	/**
	 * 日期类型
	 */
	private DateType dateType;
	
	/**
	 * 组合
	 */
	private String montage;

	private String displayOption;
	/**
	 * 最大列数
	 */
	private int maxColumn = 0;
	
	/**
	 * Defaults to true and, like showType and showRecorder, is copied into commentConfig for
	 * operation-node placeholders.
	 */
	private boolean emptyDisplay = true;
	
	private String showType;
	
	/**
	 * Stays "all" unless a showRecorder attribute overrides it.
	 */
	private String showRecorder = "all";
	
	/**
	 * Stays null for plain fields that match no rule in the constructor or in findPlaceholderType.
	 */
	private PlaceholderType placeholderType;
	
	private String direction;//竖向评论   向左 还是 向右靠
	
	private String fileType;//导出格式
	
	/**
	 * Built only in the operationNode branch; null for every other placeholder.
	 */
	private PrtCommentConfig commentConfig;
	
	/**
	 * Creates a new field conversion config instance. This is the constructor
	 * for the FieldConversionConfig class.
	 */
	public FieldConversionConfig() {
	}

	/**
	 * Creates a new field conversion config instance. This is the constructor
	 * for the FieldConversionConfig class.
	 * 
	 * @param value
	 */
	public FieldConversionConfig(String value, String fileType) {
		// fileType must be non-null, because equals is called on it. This check is case-sensitive,
		// while later checks use equalsIgnoreCase, so "excel" takes the else path.
		this.fileType = fileType;
		if(this.fileType.equals("EXCEL")){
			value = value.substring(1, value.length() - 1);
			this.imgWidth = 320;
			this.imgHeight = 165;
		} else {
			// Other formats lose two leading characters and one trailing character; EXCEL loses
			// one of each.
			value = value.substring(2, value.length() - 1);
			this.imgWidth = 200;
			this.imgHeight = 200;
		}
		this.oldValue = value;
		this.cellValue = value;
		// "horizontalcommenttable" does not start with "commenttable", so both prefixes are
		// tested. Both collapse to commenttable, and oldValue is rewritten so that the
		// PrintsHelper size lookup sees the commenttable name.
		if (value.startsWith(PlaceholderType.commenttable.name())
				|| value.startsWith(PlaceholderType.horizontalcommenttable.name())) {
			this.cellValue = PlaceholderType.commenttable.name();
			this.oldValue = value.replace(PlaceholderType.horizontalcommenttable.name(), PlaceholderType.commenttable.name());
			placeholderType = PlaceholderType.commenttable;
			//设置默认图片大小，可在模板中调整
			findImageSizeTemp();
		} else if(value.startsWith(PlaceholderType.transverseCommentTable.name())){
			this.cellValue = PlaceholderType.commenttable.name();
			placeholderType = PlaceholderType.transverseCommentTable;
			//设置默认图片大小，可在模板中调整
			if("WORD".equalsIgnoreCase(this.fileType)) {
				findImageSizeTemp();//仅WORD走该方法，其他走渲染时计算
			}
		} else if (value.startsWith(PlaceholderType.operationNode.toString())) {
			handleOperationNode();
			// Built after handleOperationNode so that the emptyDisplay, showType and showRecorder
			// parsed from the suffix are included. nodeName gets the full stripped value,
			// including prefix and attributes.
			commentConfig = new PrtCommentConfig.Builder().emptyDisplay(this.emptyDisplay)
													.showRecorder(this.showRecorder)
													.showType(this.showType)
													.nodeName(value)
													.build();
		} else if(value.contains("$[case]$")) {//大小写转换
			this.cellValue = findNameByValue(value, null);
			this.caseType = "case";
		} else if(value.contains("$[capital]$")) {//转为中文
			this.cellValue = findNameByValue(value, null);
			this.caseType = "capital";
		} else if (value.contains("$[")&&value.contains("]$")) {
			//------解析样式信息和参数信息---------------
			int s = value.indexOf("$[");
			int e = value.indexOf("]$");
			// s>0 requires a name before "$[". A value that starts with "$[" keeps its whole text
			// as cellValue and sets no attributes.
			if(s>0&&e>s) {
				//定义截取起始点
				this.cellValue = findNameByValue(value, null);
				// For "logo$[100*50]$", cellValue is "logo" and values becomes "100*50". Since it
				// has no ":", findImageSize sets the width to 100 and the height to 50.
				String values = oldValue.substring(this.cellValue.length());
				values = values.replace("$[", "").replace("]$", "");
				if(values.contains(":")) {
					findAttributeByValue(values);
				} else {
					findImageSize(values);
				}
			}
		} 
		
		// Runs only when no branch above chose a type. It inspects cellValue after the suffix has
		// been removed.
		if(placeholderType==null) {
			findPlaceholderType();
		}
		
		// Tested on the whole stripped value, including any attribute suffix.
		if (value.contains(".sum.")) {
			this.isSum = true;
		}
	}
	private void handleOperationNode() {
		//设置默认图片大小，可在模板中调整
		if("WORD".equalsIgnoreCase(this.fileType)) {
			findImageSizeTemp();//仅WORD走该方法，其他走渲染时计算
		}
		// Keeps the second dot-separated segment: "operationNode.approve$[showType:x]$" gives
		// "approve$[showType:x]$", and the second call below reduces that to "approve".
		this.cellValue = findNameByValue(this.cellValue, PlaceholderType.operationNode);
		// These indices refer to the already reduced cellValue, not the original placeholder.
		int s = this.cellValue.indexOf("$[");
		int e = this.cellValue.indexOf("]$");
		if(s>0&&e>s) {
			//定义截取起始点
			String values = this.cellValue.substring(s, e);
			this.cellValue = findNameByValue(this.cellValue, null);
			values = values.replace("$[", "").replace("]$", "");
			if(values.contains(":")) {
				findAttributeByValue(values);
			}
		}
		// Set last, so the constructor skips findPlaceholderType for operation nodes.
		placeholderType = PlaceholderType.operationNode;
	}
	
	private void findPlaceholderType() {
		if (this.cellValue.startsWith(PlaceholderType.inner_chain_data.toString())) {
			placeholderType = PlaceholderType.inner_chain_data;
		} else if (this.cellValue.startsWith(PlaceholderType.outer_chain_data.toString())) {
			placeholderType = PlaceholderType.outer_chain_data;
		} else if (this.cellValue.contains(".QR_Code")) {
			placeholderType = PlaceholderType.field_chain_data;
		}
	}

	/**
	 * 获取$[前面的标签名称，操作节点取第二段名称
	 * 
	 * @param value
	 * @return
	 */
	private static String findNameByValue(String value, PlaceholderType placeholderType) {
		if (PrintUtil.isNotEmpty(value)) {
			if(placeholderType != null && placeholderType.equals(PlaceholderType.operationNode)) {
				String [] split = value.split("\\.");
				// A value with no dot gives an empty name.
				if (split.length >= 2) {
					return split[1];
				}
				return "";
			} else {
				int start = value.indexOf("$[");
				int end = value.indexOf("]$");
				if (start > 0 && end > start) {
					return value.substring(0, start);
				}
			}

		}
		// Reached for empty input, and when "$[" is at index 0 or no "]$" follows it; the value
		// then comes back unchanged.
		return value;
	}

	/**
	 * 获取参数配置信息
	 * @param values
	 */
	private void findAttributeByValue(String values) {
		//多个参数
		if (PrintUtil.isNotEmpty(values)) {
			// Each comma-separated pair is handled on its own. findAttribute catches its own
			// exceptions, so one bad pair does not stop the rest.
			String [] attributes = values.split(",");
			int length = attributes.length;
			if(length > 0) {
				for(String val : attributes) {
					findAttribute(val);
				}
			} else {
				//单个参数
				findAttribute(values);
			}
		}
		
	}

	private void findAttribute(String attribute) {
		if (StringUtils.isNotEmpty(attribute) && attribute.contains(":")) {
			try {
				// keyValue[0]为key keyValue[1]为值
				String[] keyValue = attribute.split(":");
				// Pairs such as "unit:a:b" or "unit:" do not split into exactly two parts and are
				// ignored.
				if (keyValue.length == 2) {
					String key = keyValue[0];
					String value = keyValue[1];
					if (StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(value)) {
						// Unknown keys are ignored, and a repeated key keeps its last value.
						switch (key) {
							//大小写
							case "caseType" :
								this.caseType = value;
								break;
							//保留小数位数
							case "decimal" :
								// A non-numeric value throws NumberFormatException, which is
								// caught below and leaves decimal unchanged. A negative value
								// stores null, which is the same as unset.
								Integer num = Integer.parseInt(value);
								if (num < 0) {
									num = null;
								}
								this.decimal = num;
								break;
							//币种单位	
							case "unit" :
								this.unit = value;
								break;
							//是否显示千分符
							case "delimiter" :
								// Any text other than "true", case-insensitively, gives false.
								this.delimiter = Boolean.parseBoolean(value);
								break;
							//日期类型
							case "dateType" :
								try {
									this.dateType = DateType.valueOf(value);
								} catch (Exception e) {
									log.error("err", e);
									// An unknown date type falls back to DateType.STANDARD_DAY, the
									// default of DateUtils, instead of staying null.
									this.dateType = DateType.STANDARD_DAY;
								}
								break;
							//图片大小
							case "imageSize" :
								// The value cannot itself contain ":" or ",", so
								// "imageSize:100*50" is the form that works here.
								findImageSize(value);
								break;
							//渲染方式
							case "renderingMethod" :
								this.renderingMethod = value;
								break;
							//组合
							case "montage" :
								this.montage = value;
								break;
							case "displayOption" :
								this.displayOption = value;
								break;
							case "emptyDisplay" :
								// These go through the setters and then feed commentConfig, which
								// is built only after parsing.
								setEmptyDisplay(Boolean.parseBoolean(value));
								break;
							case "showType" :
								setShowType(value);
								break;
							case "showRecorder" :
								setShowRecorder(value);
								break;
							case "direction" :
								this.direction = value;
								break;
							default:
								break;
						}

					}
				}
			} catch (Exception e) {
				log.error("err", e);
			}
		}
	}

	private void findImageSize(String value) {
		if (!PrintUtil.isNotEmpty(value))  return;
		if (value.contains("*")) {
			// 宽*高
			String[] len = value.split("\\*");
			// "100*50*2" splits into three parts and is rejected without changing either
			// dimension.
			if (len.length == 2) {
				try {
					int widthInput = Integer.parseInt(len[0]);
					int heightInput = Integer.parseInt(len[1]);
					// 限定图片大小范围在1~800，1~1000之间
					setDimension(widthInput, "width", 800);
					setDimension(heightInput, "height", 1000);
				} catch (NumberFormatException e) {
					log.error("findImageSize error: Invalid input '{}'. Expected format is 'width*height' or 'dimension'.", value, e);
				}
			} else {
				log.error("findImageSize error: Input '{}' does not contain exactly two parts separated by '*'.", value);
			}
		} else {
			// 单个数值同时作为宽和高
			try {
				// Each axis is bounded separately. For "900", the height becomes 900 but the width
				// keeps its previous value.
				int dimension = Integer.parseInt(value);
				setDimension(dimension, "width", 800);
				setDimension(dimension, "height", 1000);
			} catch (NumberFormatException e) {
				log.error("findImageSize error: Invalid input '{}'. Expected an integer.", value, e);
			}
		}
	}
	
	private void setDimension(int dimension, String dimensionType, int maxAllowed) {
		// Zero, negative or too-large values are silently skipped, so the earlier default remains.
		if (dimension > 0 && dimension <= maxAllowed) {
			if ("width".equals(dimensionType)) {
				this.imgWidth = dimension;
			} else {
				this.imgHeight = dimension;
			}
		}
	}
	
	private void findImageSizeTemp() {
		// Uses oldValue, which is already normalized for comment tables. The map must hold both
		// keys, because each Integer is unboxed into an int field.
		Map<String, Integer> map = PrintsHelper.findImageSize(this.oldValue, this.fileType);
		this.imgHeight = map.get("height");
		this.imgWidth = map.get("width");
	}

	public void setMaxColumn(int maxColumn) {
		// Only ever grows. Calls with 3, 5 and 2 leave 5.
		if(maxColumn > this.maxColumn) {
			this.maxColumn = maxColumn;
		}
		
	}

	public String getCellValue() {
		return this.cellValue;
	}

	public String getOldValue() {
		return this.oldValue;
	}
	
	public boolean isSum() {
		return this.isSum;
	}

	public String getRenderingMethod() {
		return this.renderingMethod;
	}

	public int getImgHeight() {
		return this.imgHeight;
	}

	public int getImgWidth() {
		return this.imgWidth;
	}

	public ImageType getImageType() {
		return this.imageType;
	}

	public byte[] getImageByte() {
		return this.imageByte;
	}

	/**
	 * Null when the decimal attribute is absent, negative or not a number.
	 */
	public Integer getDecimal() {
		return this.decimal;
	}

	public String getCaseType() {
		return this.caseType;
	}

	public boolean isDelimiter() {
		return this.delimiter;
	}

	public String getUnit() {
		return this.unit;
	}

	/**
	 * Null unless a dateType attribute was given.
	 */
	public DateType getDateType() {
		return this.dateType;
	}

	public String getMontage() {
		return this.montage;
	}

	public String getDisplayOption() {
		return this.displayOption;
	}

	public int getMaxColumn() {
		return this.maxColumn;
	}

	public boolean isEmptyDisplay() {
		return emptyDisplay;
	}

	public String getShowType() {
		return showType;
	}

	public String getShowRecorder() {
		return showRecorder;
	}

	public PlaceholderType getPlaceholderType() {
		return placeholderType;
	}

	public String getDirection() {
		return direction;
	}

	public String getFileType() {
		return this.fileType;
	}

	public PrtCommentConfig getCommentConfig() {
		return commentConfig;
	}

	/**
	 * None of the setters re-run parsing. Changing cellValue here does not update placeholderType,
	 * caseType or any other derived field.
	 */
	public void setCellValue(final String cellValue) {
		this.cellValue = cellValue;
	}

	public void setOldValue(final String oldValue) {
		this.oldValue = oldValue;
	}

	public void setSum(final boolean isSum) {
		this.isSum = isSum;
	}

	public void setRenderingMethod(final String renderingMethod) {
		this.renderingMethod = renderingMethod;
	}

	public void setImgHeight(final int imgHeight) {
		this.imgHeight = imgHeight;
	}

	public void setImgWidth(final int imgWidth) {
		this.imgWidth = imgWidth;
	}

	public void setImageType(final ImageType imageType) {
		this.imageType = imageType;
	}

	public void setImageByte(final byte[] imageByte) {
		this.imageByte = imageByte;
	}

	public void setDecimal(final Integer decimal) {
		this.decimal = decimal;
	}

	public void setCaseType(final String caseType) {
		this.caseType = caseType;
	}

	public void setDelimiter(final boolean delimiter) {
		this.delimiter = delimiter;
	}

	public void setUnit(final String unit) {
		this.unit = unit;
	}

	public void setDateType(final DateType dateType) {
		this.dateType = dateType;
	}

	public void setMontage(final String montage) {
		this.montage = montage;
	}

	public void setDisplayOption(final String displayOption) {
		this.displayOption = displayOption;
	}

	/**
	 * Changing this after construction does not affect commentConfig, which already holds the
	 * parsed value; the same holds for showType and showRecorder.
	 */
	public void setEmptyDisplay(final boolean emptyDisplay) {
		this.emptyDisplay = emptyDisplay;
	}

	public void setShowType(final String showType) {
		this.showType = showType;
	}

	public void setShowRecorder(final String showRecorder) {
		this.showRecorder = showRecorder;
	}

	public void setPlaceholderType(final PlaceholderType placeholderType) {
		this.placeholderType = placeholderType;
	}

	public void setDirection(final String direction) {
		this.direction = direction;
	}

	public void setFileType(final String fileType) {
		this.fileType = fileType;
	}

	public void setCommentConfig(final PrtCommentConfig commentConfig) {
		this.commentConfig = commentConfig;
	}
	
}
