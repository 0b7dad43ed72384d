/*
 * Stores suspended checkout orders with their cart lines and reads them back. Most operations go
 * to either the normal or the training table set, chosen by the application-wide training-mode
 * flag read on each call. pauseOrder picks a three-digit serial from a system setting, falling
 * back to the stored maximum plus one when that serial is already taken. It then inserts the
 * header row, uses the generated pauseId to insert the cart lines, writes the next serial back and
 * reloads the system service. resume rebuilds a paused order and its lines, and deletion removes
 * header and lines together.
 */
package com.zaldarel.szpos.services.order.impl;

import com.alibaba.fastjson.JSONArray;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.PauseOrderVO;
import com.zaldarel.szpos.orm.db.CartProductDB;
import com.zaldarel.szpos.orm.db.CartProductTrainDB;
import com.zaldarel.szpos.orm.db.OrderPauseDB;
import com.zaldarel.szpos.orm.db.OrderPauseTrainDB;
import com.zaldarel.szpos.orm.mapper.CartProductMapper;
import com.zaldarel.szpos.orm.mapper.CartProductTrainMapper;
import com.zaldarel.szpos.orm.mapper.OrderPauseMapper;
import com.zaldarel.szpos.orm.mapper.OrderPauseTrainMapper;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.order.PauseOrderService;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PauseOrderServiceImpl implements PauseOrderService {

    private static final Logger log = LoggerFactory.getLogger(PauseOrderServiceImpl.class);

    /**
     * Every mapper is fetched from the shared SQL session when the service is constructed, so that
     * session must already be available at that point.
     */
    private OrderPauseMapper orderPauseMapper = AppLife.getInstance().getSqlSession().getMapper(OrderPauseMapper.class);
    private CartProductMapper cartProductMapper = AppLife.getInstance().getSqlSession().getMapper(CartProductMapper.class);
    private SystemMapper systemMapper = AppLife.getInstance().getSqlSession().getMapper(SystemMapper.class);
    private OrderPauseTrainMapper orderPauseTrainMapper = AppLife.getInstance().getSqlSession().getMapper(OrderPauseTrainMapper.class);
    private CartProductTrainMapper cartProductTrainMapper = AppLife.getInstance().getSqlSession().getMapper(CartProductTrainMapper.class);

    @Override
    public Result<String> pauseOrder(PauseOrderVO pauseOrderVO) {
        try {
            // The key chosen here is the same key the matching save method updates afterwards, so
            // normal and training serials advance independently of each other.
            String tempKey = isTrainMode() ? "szpos.train.order.pause.serial.no" : "szpos.order.pause.serial.no";
            String serialNo = AppLife.getInstance().getOrderPauseSerialNo(tempKey);
            // 如果存/取单序号已被使用
            if (serialNoIsExist(serialNo)) {
                log.info("存/取单序号{}已被使用", serialNo);
                serialNo = getMaxSerialNo();
                log.info("获取当前最大存取单序号:{}", serialNo);
            }
        	return isTrainMode() ? saveTrainModePauseOrder(pauseOrderVO, serialNo) : saveNormalModePauseOrder(pauseOrderVO, serialNo);
        } catch (Exception e) {
            log.error("保存存/取单信息异常：", e);
            return new Result<>(false, "保存存/取单信息异常请联系管理员");
        }
    }
    
    /**
     * 获取当前最大存取单序号的下一个序号
     * @return
     */
    private String getMaxSerialNo() {
    	// Example: a maximum of "041" parses to 41 and gives "042", while "999" wraps to "001". A
    	// non-numeric value makes Integer.valueOf throw, which pauseOrder's handler catches.
    	String serialNo = isTrainMode() ? orderPauseTrainMapper.getMaxSerialNo() : orderPauseMapper.getMaxSerialNo();
    	return String.format("%03d", StrKit.equals("999", serialNo) ? 1 : Integer.valueOf(serialNo) + 1);
    }

    /**
     * 正常模式保存存取单信息
     */
    private Result<String> saveNormalModePauseOrder(PauseOrderVO pauseOrderVO, String serialNo) {
    	try {
    		OrderPauseDB orderPauseDB = DataConvert.getOrderPauseDB(pauseOrderVO);
            // 设置存取单序号
    		orderPauseDB.setSerialNo(serialNo);
            // pauseId is read from the entity right after insert, so the mapper's insert must fill
            // in the generated key; every cart line row below is tied to it.
            orderPauseMapper.insert(orderPauseDB);
            Long pauseId = orderPauseDB.getPauseId();
            List<CartProductVO> cartProductVOList = pauseOrderVO.getList();
            // Cart products are converted in list order with the new pauseId and then written in a
            // single insertList call.
            List<CartProductDB> cartProductDBList = new ArrayList<>(cartProductVOList.size());
            cartProductVOList.stream().forEach(vo -> {
                CartProductDB cartProductDB = DataConvert.convertCartProductDB(vo, pauseId);
    			cartProductDBList.add(cartProductDB);
    		});
            cartProductMapper.insertList(cartProductDBList);
    		// The serial advances only after both inserts: "010" becomes "011", and "999" wraps to
    		// "001". The system service is reloaded after the update so the reloaded settings hold
    		// the new value.
    		int nextSerial = StrKit.equals("999", serialNo) ? 1 : Integer.valueOf(serialNo) + 1;
            // 自增序号
            systemMapper.updateOrderSerialNo(String.format("%03d", nextSerial), "szpos.order.pause.serial.no");
            // 刷新缓存
            Services.getInstance().getSystemService().reload();
            // The stored id, serial and maxLineNo are written back onto the caller's VO, so the
            // caller sees what was saved.
            pauseOrderVO.setPauseId(orderPauseDB.getPauseId());
            pauseOrderVO.setSerialNo(serialNo);
            pauseOrderVO.setMaxLineNo(orderPauseDB.getMaxLineNo());
            return Result.success(serialNo, "");
    	} catch (NumberFormatException e) {
    		log.error("存取单异常:", e);
    		return new Result<>(false, "存取单异常请联系管理员！");
    	}
    }

    /**
     * 训练模式保存存取单信息
     */
    private Result<String> saveTrainModePauseOrder(PauseOrderVO pauseOrderVO, String serialNo) {
    	try {
	    	// Mirrors the normal-mode save against the training tables and advances the training
	    	// serial key instead.
	    	OrderPauseTrainDB orderPauseTrainDB = DataConvert.getOrderPauseTrainDB(pauseOrderVO);
	        String result = "";
	        
	        // 设置存取单序号
	        orderPauseTrainDB.setSerialNo(serialNo);
	        orderPauseTrainMapper.insert(orderPauseTrainDB);
	        Long pauseId = orderPauseTrainDB.getPauseId();
	    	
	    	List<CartProductVO> cartProductVOList = pauseOrderVO.getList();
	    	List<CartProductTrainDB> cartProductTrainDBList = new ArrayList<>(cartProductVOList.size());
	    	cartProductVOList.stream().forEach(vo -> {
	    		CartProductTrainDB cartProductTrainDB = DataConvert.convertCartProductTrainDB(vo, pauseId);
	    		cartProductTrainDBList.add(cartProductTrainDB);
	    	});
	        cartProductTrainMapper.insertList(cartProductTrainDBList);
	
	        int nextSerial = StrKit.equals("999", serialNo) ? 1 : Integer.valueOf(serialNo) + 1;
	        systemMapper.updateOrderSerialNo(String.format("%03d", nextSerial), "szpos.train.order.pause.serial.no");
	        Services.getInstance().getSystemService().reload();
	        pauseOrderVO.setPauseId(orderPauseTrainDB.getPauseId());
	        pauseOrderVO.setSerialNo(serialNo);
	        pauseOrderVO.setMaxLineNo(orderPauseTrainDB.getMaxLineNo());
	        result = serialNo;
	        return Result.success(result, "");
    	} catch (NumberFormatException e) {
    		log.error("存取单异常:", e);
    		return new Result<>(false,  "存取单异常请联系管理员！");
    	}
    }

    @Override
    public List<PauseOrderVO> getPauseList() {
        List<PauseOrderVO> result;
        // The mode is read fresh, so a mode switch applies from the next call on.
        if (isTrainMode()) {
            result = getTrainModePauseList();
        } else {
            result = getNormalModePauseList();
        }
        return result;
    }

    /**
     * 正常模式获取挂单信息
     */
    private List<PauseOrderVO> getNormalModePauseList() {
        List<PauseOrderVO> pauseOrderList = new ArrayList<>();
        // Only header rows are converted here; cart lines are loaded only by resume.
        List<OrderPauseDB> orderPauseList = orderPauseMapper.getAll();
        orderPauseList.stream().forEach(orderPauseDB -> pauseOrderList.add(DataConvert.convertPauseOrderVO(orderPauseDB)));
        return pauseOrderList;
    }

    /**
     * 训练模式获取挂单信息
     */
    private List<PauseOrderVO> getTrainModePauseList() {
        List<PauseOrderVO> pauseOrderList = new ArrayList<>();
        List<OrderPauseTrainDB> orderPauseTrainList = orderPauseTrainMapper.getAll();
        orderPauseTrainList.stream().forEach(orderPauseTrainDB -> pauseOrderList.add(DataConvert.convertPauseOrderTrainVO(orderPauseTrainDB)));
        return pauseOrderList;
    }

    @Override
    public Integer getPauseCount() {
        // Counts paused orders in the current mode's table only.
        return isTrainMode() ? orderPauseTrainMapper.getPauseCount() : orderPauseMapper.getPauseCount();
    }

    @Override
    public List<PauseOrderVO> getPauseListByCasherId(String casherId) {
        List<PauseOrderVO> list = new ArrayList<>();
        if (isTrainMode()) {
            // Same conversion as the full list, restricted to one cashier id.
            orderPauseTrainMapper.getListByCasherId(casherId).stream()
                    .forEach(orderPauseTrainDB -> list.add(DataConvert.convertPauseOrderTrainVO(orderPauseTrainDB)));
        } else {
            orderPauseMapper.getListByCasherId(casherId).stream()
                    .forEach(orderPauseDB -> list.add(DataConvert.convertPauseOrderVO(orderPauseDB)));
        }
        return list;
    }

    @Override
    public Integer getPauseCountByCashierId(String casherId) {
        return isTrainMode() ? orderPauseTrainMapper.getPauseCountByCashierId(casherId) : orderPauseMapper.getPauseCountByCashierId(casherId);
    }

    @Override
    public PauseOrderVO resume(Long id) {
        PauseOrderVO result;
        if (isTrainMode()) {
            OrderPauseTrainDB orderPauseTrainDB = orderPauseTrainMapper.getById(id);
            // A missing header in the current mode's table returns null without loading any cart
            // lines.
            if (Objects.isNull(orderPauseTrainDB)) {
                return null;
            }
            result = DataConvert.convertPauseOrderTrainVO(orderPauseTrainDB);
        } else {
            OrderPauseDB orderPauseDB = orderPauseMapper.getById(id);
            if (Objects.isNull(orderPauseDB)) {
                return null;
            }
            result = DataConvert.convertPauseOrderVO(orderPauseDB);
        }
        // Cart lines are fetched separately by the same id and attached to the header VO.
        result.setList(getCartProductVOListByPauseId(id));

        return result;
    }

    @Override
    public Boolean deletePause(Long id) {
        if (isTrainMode()) {
            // Header and lines are deleted together; true is returned whether or not any row
            // matched.
            orderPauseTrainMapper.deleteById(id);
            cartProductTrainMapper.deleteByPauseId(id);
        } else {
            orderPauseMapper.deleteById(id);
            cartProductMapper.deleteByPauseId(id);
        }
        return true;
    }

    @Override
    public Boolean clearPause(String casherId) {
        // Ids are collected first and each goes through deletePause, so the lines are removed with
        // every header.
        List<Long> pauseIdList = isTrainMode() ? orderPauseTrainMapper.getPauseIdByCasherId(casherId) : orderPauseMapper.getPauseIdByCasherId(casherId);
        pauseIdList.stream().forEach(id -> this.deletePause(id));
        return true;
    }

    @Override
    public void cleanDataByDate(Date date) {
        // Runs regardless of training mode. Cart products are cleared through the normal mapper
        // first, then header rows older than the date are deleted in both header tables.
        cartProductMapper.clearByPause(date);
        orderPauseMapper.deleteByTime(date);
        orderPauseTrainMapper.deleteByTime(date);
    }

    private List<CartProductVO> getCartProductVOListByPauseId(Long id) {
        List<CartProductVO> list = new ArrayList<>();
        if (isTrainMode()) {
            List<CartProductTrainDB> cartProductTrainDBList = cartProductTrainMapper.getByPauseId(id);
            // When the mapper returns no lines, an empty list is returned.
            if (!Lists.isNotEmpty(cartProductTrainDBList)) {
                return list;
            }
            cartProductTrainDBList.forEach(db -> {
                CartProductVO vo = DataConvert.convertCartProductTrainVO(db);
                // Each restored line gets the current time, not the time it was paused.
                vo.setTime(DateTimes.Date.now());
                // Stored discount JSON is parsed with fastjson into DiscItemVO objects. discJson
                // must be non-blank and feeds the regular discount items, while posDiscJson only
                // needs to be non-empty and feeds the manual discount items.
                if (StrKit.isNotBlank(db.getDiscJson())) {
                    Lists.foreach(JSONArray.parseArray(db.getDiscJson(), DiscItemVO.class), discItemVO -> {
                        vo.addDiscItem(discItemVO);
                    });
                }
                if (StrKit.isNotEmpty(db.getPosDiscJson())) {
                    Lists.foreach(JSONArray.parseArray(db.getPosDiscJson(), DiscItemVO.class), discItemVO -> {
                        vo.addManualDiscItem(discItemVO);
                    });
                }
                list.add(vo);
            });
        } else {
           // Same restoration as above, read from the normal cart product table.
           List<CartProductDB> cartProductDBList = cartProductMapper.getByPauseId(id);
            if (!Lists.isNotEmpty(cartProductDBList)) {
                return list;
            }
            cartProductDBList.forEach(db -> {
                CartProductVO vo = DataConvert.convertCartProductVO(db);
                vo.setTime(DateTimes.Date.now());
                if (StrKit.isNotBlank(db.getDiscJson())) {
                    Lists.foreach(JSONArray.parseArray(db.getDiscJson(), DiscItemVO.class), discItemVO -> {
                        vo.addDiscItem(discItemVO);
                    });
                }
                if (StrKit.isNotEmpty(db.getPosDiscJson())) {
                    Lists.foreach(JSONArray.parseArray(db.getPosDiscJson(), DiscItemVO.class), discItemVO -> {
                        vo.addManualDiscItem(discItemVO);
                    });
                }
                list.add(vo);
            });
        }
        return list;
    }

    /**
    * 存/取单序号是否已存在
    */
    private boolean serialNoIsExist(String serialNo) {
        // A count above zero in the current mode's table means the serial is taken.
        return isTrainMode() ? orderPauseTrainMapper.countBySerialNo(serialNo) > 0 : orderPauseMapper.countBySerialNo(serialNo) > 0;
    }
    
    /**
    * 是否为训练模式
    */
    private boolean isTrainMode() {
        // Read on every call rather than cached, so every method follows the mode in effect at
        // that moment.
        return AppLife.getInstance().getTrainMode();
    }
}
