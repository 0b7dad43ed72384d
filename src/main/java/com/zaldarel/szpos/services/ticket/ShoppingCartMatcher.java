/*
 * Enumerates every way to satisfy a set of conditions from a fixed cart of item counts. Each
 * Condition precomputes all multisets of items it can take. doMatch picks one group per condition
 * by depth-first backtracking and prunes any partial pick that uses more of an item than countMap
 * holds. It stores each complete pick in list and then prints the picks.
 */
package com.zaldarel.szpos.services.ticket;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

public class ShoppingCartMatcher {

    private List<Condition> conditionList = new ArrayList<>();

    /**
     * Each entry is one complete pick, holding one NodeGroup per condition in sorted condition
     * order.
     */
    private List<List<NodeGroup>> list = new ArrayList<>();

    /**
     * Cart stock keyed by plu: A, B and C once each, D three times. An item absent here can never
     * be used.
     */
    private Map<String,Integer> countMap = new HashMap<String,Integer>() {
        {
            put("A", 1);
            put("B", 1);
            put("C", 1);
            put("D", 3);
        }
    };

    public void addCondition(Condition condition) {
        conditionList.add(condition);
    }

    public void doMatch() {

        // Sorting by group count puts the conditions with the fewest choices first, so the search
        // branches least near the root. It also means results follow this sorted order, not the
        // order in which conditions were added.
        conditionList.sort(Comparator.comparing(Condition::size));

        doMatch(0, new ArrayList<>());

        for (List<NodeGroup> groups : list) {
            System.out.println(groups);
        }
    }

    private void doMatch(int index, List<NodeGroup> list) {
        if (index >= conditionList.size()) {
            // A copy is stored because backtracking keeps mutating the working list after this
            // returns.
            this.list.add(new ArrayList<>(list));
            return;
        }

        // index++ runs once, before the loop, so every recursive call from this level moves on to
        // the next condition.
        for (NodeGroup nodeGroup : conditionList.get(index++).getGroupList()) {
            list.add(nodeGroup);
            // This is the pruning step: deeper conditions are tried only while the partial pick
            // still fits the cart.
            if(checkNum(list)) {
                doMatch(index, list);
            }
            list.remove(list.size() -1);
        }
    }

    /**
     * Recounts every plu across all chosen groups from scratch on each call. For example, with D
     * stocked 3, the groups [D,D] and [D,D] fail at the fourth D because 3 < 4.
     */
    private boolean checkNum(List<NodeGroup> list) {
        //判断数量是否满足
        Map<String,Integer> map = new HashMap<>();
        for(NodeGroup nodeGroup:list){
            for(PluWrapper pluWrapper:(nodeGroup.getGroup())){
                //判断购物车是否有对应plu
                if(Objects.isNull(countMap.get(pluWrapper.getPlu()))){
                    return false;
                }

                Integer currentNum = map.get(pluWrapper.getPlu());
                if(Objects.isNull(currentNum)){
                    map.put(pluWrapper.getPlu(),1);
                }else {
                    map.put(pluWrapper.getPlu(),currentNum + 1);
                }

                if(countMap.get(pluWrapper.getPlu()) < map.get(pluWrapper.getPlu())){
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * With a single item D allowed twice and a size of 2, the condition builds one group, [D,D].
     * Nothing else is run.
     */
    public static void main(String[] args) {
        List<PluWrapper> list = new ArrayList<>();
        list.add(new PluWrapper("D",2));

        new Condition(list,2);
    }





    @Data
    static class Condition {

        private List<NodeGroup> groupList = new ArrayList<>();


        /**
         * Builds all groups of exactly num items from list, with each item used at most its own
         * num times.
         */
        public Condition(List<PluWrapper> list,int num) {
            this.buildGroup(new ArrayList<>(), 0, new int[list.size()], list,num);
        }

        public List<NodeGroup> getGroupList() {
            return groupList;
        }

        public int size() {
            return groupList.size();
        }

        /**
         * arr[i] counts how often pluList item i appears in the current group. Recursing from i
         * rather than 0 keeps item order non-decreasing, so each multiset appears once. For
         * example, A(1), B(2) and num 2 give [A,B] and [B,B] but never [B,A]. A num of 0 on entry
         * yields one empty group.
         */
        private void buildGroup(List<PluWrapper> list, int index, int[] arr, List<PluWrapper> pluList,int num) {
            if (num == 0) {
                groupList.add(new NodeGroup(list));
                return;
            }

            for (int i = index; i < pluList.size(); i++) {

                PluWrapper pluWrapper = pluList.get(i);
                if (arr[i] < pluWrapper.getNum()) {
                    ++arr[i];
                    list.add(pluList.get(i));

                    buildGroup(list, i, arr, pluList,num - 1);

                    --arr[i];
                    list.remove(list.size() - 1);
                }
            }
        }
    }

    @Data
    static class NodeGroup {
        private List<PluWrapper> group;

        public NodeGroup(List<PluWrapper> group) {
            // The list is copied because buildGroup keeps mutating the one it passes in.
            this.group = new ArrayList<>(group);
        }
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    static class PluWrapper {
        private String plu;
        private int num;

        /**
         * Printing shows only the plu, so printed groups list item codes without counts.
         */
        @Override
        public String toString() {
            return plu;
        }
    }
}
