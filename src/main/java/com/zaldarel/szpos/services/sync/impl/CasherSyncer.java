/*
 * Pulls cashier data from the back end, mirrors it into the local tables, and then refreshes the
 * signed-in cashier held by AppLife. doSync builds a request whose last-synced time decides
 * between a full and an incremental download, and sends it through a fresh BizApi. On an ok
 * response it applies five lists in a fixed order: permits, cashers, roles, casher-role links and
 * role-permit links. Each list is split into deleted records, which are removed by id or key, and
 * the rest, which are written with one insertList call. The SyncTaskDB passed in is updated in
 * place with the response end time so the next run can resume from it.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.CasherPermitVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.orm.db.CasherDB;
import com.zaldarel.szpos.orm.db.CasherPermitDB;
import com.zaldarel.szpos.orm.db.CasherRoleDB;
import com.zaldarel.szpos.orm.db.CasherRoleMapDB;
import com.zaldarel.szpos.orm.db.CasherRolePermitDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.CasherMapper;
import com.zaldarel.szpos.orm.mapper.CasherPermitMapper;
import com.zaldarel.szpos.orm.mapper.CasherRoleMapMapper;
import com.zaldarel.szpos.orm.mapper.CasherRoleMapper;
import com.zaldarel.szpos.orm.mapper.CasherRolePermitMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncCasherReq;
import com.zaldarel.szpos.services.sync.res.SyncCasherRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收银员数据同步
 */
@SyncerCode(code = "SYNC_CASHER",
        name = "收银员数据", itemCode="casherSyncTime",
        incrementable = "Y",
        order = 2)
public class CasherSyncer implements Syncer {
    private static final Logger logger = LoggerFactory.getLogger(CasherSyncer.class);

    public CasherSyncer() {
    }

    /**
     * Returns success with code 200 only when the response is ok and no step throws. A not-ok
     * response and any exception both give failure code 1, and a non-null callback gets the
     * matching start, success or failure message.
     */
    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB lastSyncTask, boolean full, DataSyncService.Callback callback) {
        if (Objects.nonNull(callback))
            callback.onStart("开始同步收银员信息....");
        try {
            BizApi bizApi = BizProxy.newBizApi();
            SyncCasherReq req = new SyncCasherReq();

            // A null last-synced time asks the back end for everything. A full run also clears
            // each local table before writing, but only when that table's list in the response is
            // non-empty.
            if (full)
                req.setLastSyncedTime(null);
            else {
                String syncDate;
                // The sync-data date is used when present, and the plain date is the fallback; a
                // task with an empty sync-data date but a set date resumes from that date.
                if (StrKit.isEmpty(lastSyncTask.getSyncDataDate()))
                    syncDate = lastSyncTask.getDate();
                else
                    syncDate = lastSyncTask.getSyncDataDate();
                // With neither date usable the run is turned into a full one, so the deleteAll
                // calls below run as well.
                if (StrKit.isBlank(syncDate)) {
                    req.setLastSyncedTime(null);
                    full = true;
                } else
                    req.setLastSyncedTime(DateTimes.Date.from(syncDate));
            }

            CasherPermitMapper cpm = AppLife.getInstance().getMapper(CasherPermitMapper.class);
            CasherMapper cm = AppLife.getInstance().getMapper(CasherMapper.class);
            CasherRoleMapper crm = AppLife.getInstance().getMapper(CasherRoleMapper.class);
            CasherRoleMapMapper crmm = AppLife.getInstance().getMapper(CasherRoleMapMapper.class);

            SyncCasherRes res = (SyncCasherRes) bizApi.dataSync(req);
            if (res.isOk()) {
                List<CasherPermitDB> cpList = res.getPermitList();
                // An empty or missing permit list leaves the local permit table untouched, even in
                // full mode, because deleteAll sits inside this check; the same holds for each
                // list below.
                if (Lists.isNotEmpty(cpList)) {
                    List<CasherPermitDB> tempList = new ArrayList<>(cpList.size());
                    if (full)
                        cpm.deleteAll();

                    for (CasherPermitDB cp : cpList) {
                        // In full mode a deleted permit is simply dropped, since the table was
                        // just cleared; in incremental mode it is removed by permit id.
                        if (cp.isDeleted()) {
                            if (!full) {
                                cpm.deleteById(cp.getPermitId());
                                logger.debug("删除前端权限点：" + cp.getName() + "(" + cp.getCode() + " - " + cp.getType() + " - " + cp.getParentId() + ")成功");
                            }
                        } else {
                            tempList.add(cp);
                            logger.debug("更新或写入前端权限点：" + cp.getName() + "(" + cp.getCode() + " - " + cp.getType() + " - " + cp.getParentId() + ")成功");
                        }
                    }

                    // The surviving permits are written in one batch after the loop, so every
                    // deletion in this list is applied before any insert.
                    if (Lists.isNotEmpty(tempList))
                        cpm.insertList(tempList);
                }
                // The logged number is the back end's permit count, not the size of the list
                // applied, and a null count is shown as 0.
                logger.info("同步权限点完成，共同步权限点个数：" + (res.getPermitCount() == null ? 0 : res.getPermitCount()));

                // Cashers follow the permit pattern: clear in full mode, delete by casher id in
                // incremental mode, and batch-insert the rest.
                List<CasherDB> casherList = res.getCasherList();
                if (Lists.isNotEmpty(casherList)) {
                    List<CasherDB> tempList = new ArrayList<>(casherList.size());
                    if (full)
                        cm.deleteAll();
                    for (CasherDB casher : casherList) {
                        if (casher.isDeleted()) {
                            //全量而且已经删除的忽略
                            if (!full) {
                                cm.deleteById(casher.getCasherId());
                                logger.debug("删除收银员：" + casher.getCasherName() + "(" + casher.getCasherCode() + " - " + casher.getCasherId() + " - " + casher.getStatus() + ")成功");
                            }
                        } else {
                            tempList.add(casher);
                            logger.debug("更新或写入收银员：" + casher.getCasherName() + "(" + casher.getCasherCode() + " - " + casher.getCasherId() + " - " + casher.getStatus() + ")成功");
                        }
                    }
                    if (Lists.isNotEmpty(tempList))
                        cm.insertList(tempList);
                }
                logger.info("同步收银员完成，共同步收银员人数：" + (res.getCasherCount() == null ? 0 : res.getCasherCount()));

                // Roles use the same pattern and are deleted by role id, but written roles are not
                // logged one by one.
                List<CasherRoleDB> roleList = res.getRoleList();
                if (Lists.isNotEmpty(roleList)) {
                    List<CasherRoleDB> tempList = new ArrayList<>(roleList.size());
                    if (full)
                        crm.deleteAll();
                    for (CasherRoleDB role : roleList) {
                        if (role.isDeleted()) {
                            //全量而且已经删除的忽略
                            if (!full) {
                                crm.deleteById(role.getRoleId());
                                logger.debug("删除收银员角色：" + role.getRoleName() + "(" + role.getRoleCode() + " - " + role.getRoleId() + " - " + role.getStatus() + ")成功");
                            }
                        } else {
                            tempList.add(role);
                        }
                    }
                    if (Lists.isNotEmpty(tempList))
                        crm.insertList(tempList);
                }
                logger.info("同步收银员角色完成，共同步角色个数：" + (res.getRoleCount() == null ? 0 : res.getRoleCount()));

                List<CasherRoleMapDB> roleMapList = res.getRoleMapList();
                if (Lists.isNotEmpty(roleMapList)) {
                    List<CasherRoleMapDB> tempList = new ArrayList<>(roleMapList.size());
                    // Role maps are cleared in full mode. Deletions are always applied, keyed by
                    // the role and casher id pair.
                    if (full)
                        crmm.deleteAll();
                    for (CasherRoleMapDB rm : roleMapList) {
                        if (rm.isDeleted()) {
                            crmm.deleteCasher(rm.getRoleId(), rm.getCasherId());
                            logger.debug("删除收银员角色关系：" + rm.getRoleId() + "(" + rm.getCasherId() + " - " + rm.getStatus() + ")成功");
                        } else {
                            tempList.add(rm);
                        }
                    }
                    if (Lists.isNotEmpty(tempList))
                        crmm.insertList(tempList);
                }
                logger.info("同步收银员角色关系完成，共同步角色关系个数：" + (res.getRoleMapCount() == null ? 0 : res.getRoleMapCount()));

                List<CasherRolePermitDB> rolePermitDBList = res.getRolePermitList();
                if (Lists.isNotEmpty(rolePermitDBList)) {
                    List<CasherRolePermitDB> tempList = new ArrayList<>(rolePermitDBList.size());
                    CasherRolePermitMapper crpm = AppLife.getInstance().getMapper(CasherRolePermitMapper.class);
                    if (full)
                        crpm.deleteAll();
                    for (CasherRolePermitDB crp : rolePermitDBList) {
                        if (crp.isDeleted()) {
                            // Role-permit links have no single id, so a deleted one is removed by
                            // its role id and permit id pair, in full and incremental mode alike.
                            crpm.deleteRolePermit(crp.getRoleId(), crp.getPermitId());
                            logger.debug("删除收银员角色权限：" + crp.getRoleId() + " - " + crp.getPermitId() + "(" + crp.getAuthType() + ")成功");
                        } else {
                            tempList.add(crp);
                        }
                    }
                    if (Lists.isNotEmpty(tempList))
                        crpm.insertList(tempList);
                }
                logger.info("同步收银员角色权限点关系完成，共同步角色权限点关系个数：" + (res.getRolePermitCount() == null ? 0 : res.getRolePermitCount()));


                // onSuccess is sent before the cashier cache and the task dates are updated. An
                // exception in those later steps still reaches the catch, which also calls
                // onFailed.
                if (Objects.nonNull(callback))
                    callback.onSuccess("同步收银员信息....完成");

                //返回同步成功之后，更新最后一次同步的时间
                lastSyncTask.setDate(DateTimes.String.from(res.getEndTime()));
                //更新AppLife中的收银员相关缓存信息
                CasherVO vo = AppLife.getInstance().getCasherVO();

                // Runs only when a cashier is cached. The new CasherVO copies the identity, sign
                // time, org, store and POS fields of the current one and takes its permits from
                // the tables just written, so the cached cashier reflects this sync.
                if (!Objects.isNull(vo)) {
                    CasherVO.Builder builder = CasherVO.builder();
                    builder.setCasherCode(vo.getCasherCode())
                            .setCasherId(vo.getCasherId())
                            .setCasherName(vo.getCasherName())
                            .setSignTime(vo.getSignTime())
                            .setOrgCode(vo.getOrgCode())
                            .setStoreName(vo.getStoreName())
                            .setPosNo(vo.getPosNo());
                    // Permits are read back by casher id from the local tables, not taken from the
                    // response. An empty result leaves the new VO with no permits added.
                    List<CasherPermitDB> cpLst = cm.getCahserPermitList(vo.getCasherId());
                    if (Lists.isNotEmpty(cpLst)) {
                        CasherPermitVO.Builder cpBuilder = CasherPermitVO.builder();
                        // One permit builder is reused, and each of the five fields set here is
                        // set again before every build.
                        for (CasherPermitDB item : cpLst) {
                            cpBuilder.setCode(item.getCode()).setName(item.getName())
                                    .setType(item.getType()).setAuthType(item.getAuthType())
                                    .setPriority(item.getPriority());
                            builder.addPermit(cpBuilder.build());
                        }
                    }
                    AppLife.getInstance().setCasherVO(builder.build());
                }
                // Both dates take the response end time on every successful run, so the next
                // incremental request starts from it whether or not any rows came back.
                lastSyncTask.setDate(DateTimes.String.from(res.getEndTime()));
                lastSyncTask.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                return DataSyncService.SyncResult.success(200, "同步门店收银员数据完成, " + res.getMsg());
            } else {
                // A not-ok response touches neither the local tables nor the task dates; the back
                // end's message is passed on to the callback and to the result.
                if (Objects.nonNull(callback))
                    callback.onFailed(1, res.getMsg());
                return DataSyncService.SyncResult.failed(1, "同步门店收银员数据失败, " + res.getMsg());
            }
        } catch (Exception e) {
            // Every exception inside the try, whether from the remote call, the cast or the
            // mappers, is reported with the same network-failure message and code 1.
            if (Objects.nonNull(callback))
                callback.onFailed(1, "同步门店收银员数据失败，网络不通");
            return DataSyncService.SyncResult.failed(1, "同步门店收银员数据失败，网络不通");
        }
    }
}
