/*
 * Provides category data to callers through a ClassifyMapper that the constructor fetches once.
 * Child categories of a parent are converted from ClassifyDB rows. The distinct level rows are
 * labelled from a fixed table of Chinese level names. Categories at a level are read after the
 * level text is parsed into a number.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.ClassifyVO;
import com.zaldarel.szpos.orm.db.ClassifyDB;
import com.zaldarel.szpos.orm.mapper.ClassifyMapper;
import com.zaldarel.szpos.services.data.ClassifyService;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassifyServiceImpl implements ClassifyService {

	private static final Logger log = LoggerFactory.getLogger(ClassifyServiceImpl.class);

	private ClassifyMapper classifyMapper;

	/**
	 * Maps level ids "1" to "10" to display names. A level id outside that range gets a null
	 * clsName.
	 */
	private static final Map<String, String> LAYER_MAP;

	static {
		LAYER_MAP = new HashMap<>();
		LAYER_MAP.put("1", "一级品类");
		LAYER_MAP.put("2", "二级品类");
		LAYER_MAP.put("3", "三级品类");
		LAYER_MAP.put("4", "四级品类");
		LAYER_MAP.put("5", "五级品类");
		LAYER_MAP.put("6", "六级品类");
		LAYER_MAP.put("7", "七级品类");
		LAYER_MAP.put("8", "八级品类");
		LAYER_MAP.put("9", "九级品类");
		LAYER_MAP.put("10", "十级品类");
	}

	public ClassifyServiceImpl() {
		classifyMapper = AppLife.getInstance().getMapper(ClassifyMapper.class);
	}

	@Override
	public List<ClassifyVO> getLeafList(String parentId) {
		List<ClassifyDB> leafList = classifyMapper.getLeafList(parentId);
		// Returns null rather than an empty list when the parent has no children, so callers must
		// check for null.
		if (Lists.isEmpty(leafList)) {
			return null;
		}
		List<ClassifyVO> cls = new ArrayList<>(leafList.size());
		for (ClassifyDB clsDb : leafList) {
			cls.add(DataConvert.convertClassifyVO(clsDb));
		}
		return cls;
	}

	@Override
	public List<ClassifyVO> getClassifyLevelLayer() {
		List<ClassifyVO> levelLayers = classifyMapper.getClassifyLevelLayer();
		if (Lists.isNotEmpty(levelLayers)) {
			for (ClassifyVO classifyVO : levelLayers) {
				// The level id is copied into clsCode, so code and id are equal on these rows.
				classifyVO.setClsName(LAYER_MAP.get(classifyVO.getClsId()));
				classifyVO.setClsCode(classifyVO.getClsId());
			}
		}
		return levelLayers;
	}

	@Override
	public List<ClassifyVO> getClassifyByLevel(String level) {
		// A null or empty level falls back to level 1. Text that does not parse, such as "top",
		// yields an empty list without querying.
		if (StrKit.isEmpty(level)) {
			return classifyMapper.getClassifyByLevel(1);
		}
		int parseLevel;
		try {
			parseLevel = Integer.parseInt(level);
		} catch (Exception e) {
			return Collections.emptyList();
		}
		return classifyMapper.getClassifyByLevel(parseLevel);
	}

}
