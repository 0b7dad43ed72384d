package cn.calmebex.yoyolib.match.icon;

import com.vallaria.yoyobase.log.SLogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 前缀树 也叫 字典树
 */
public class Trie {
    private boolean debug = false;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    private HashSet<String> debugData;
    private ArrayList<String> debugKeys = new ArrayList<>();

    // 前缀树的根节点
    private TrieNode root;

    public TrieNode getRoot() {
        return root;
    }

    public void setRoot(TrieNode root) {
        this.root = root;
    }

    /**
     * Constructor 构造一个新的单词查找树.
     */
    public Trie() {
        root = new TrieNode();
    }

    /**
     * 将 iconNames 中的所有key插入前缀树
     * @param iconNames
     */
    public void init(Set<String> iconNames) {
        for (String name : iconNames) {
            insert(name);
        }
        if(debug){
            debugData = new HashSet<>();
            for (String key : debugKeys) {
                if(iconNames.contains(key)){
                    SLogUtils.i("matchLongAndLastest Key " + key);
                }else{
                    SLogUtils.i("matchLongAndLastest Key " + key+" 未找到");
                }
            }
        }

    }

    /**
     * Attempts to insert a word into the trie.
     *
     * @param word
     */
    private void insert(String word){
        // An empty word inserts nothing and marks no node as a leaf.
        TrieNode curNode = root;
        for (int i = 0; i < word.length(); i++) {
            String c = String.valueOf(word.charAt(i));
            // sonMap is created lazily, so leaves created here keep a null map.
            if(curNode.sonMap == null){
                curNode.sonMap = new HashMap<String, TrieNode>();
            }
            // 当前节点的子节点中没有该字符c时
            if(!curNode.sonMap.containsKey(c)){
                // 创建一个新的子节点
                curNode.sonMap.put(c, new TrieNode());
            } else {
                // 该字符已存在时进行统计 数量加1
                curNode.num++;
            }
            // 进入到子节点中
            curNode = curNode.sonMap.get(c);

            // 每个单词的最后一个字母对应的TrieNode的isLeaf属性标记为true
            if (i == word.length() - 1) {
                // isLeaf stays true once set, so a word that is a prefix of a longer one remains
                // matchable.
                curNode.isLeaf = true;
            }
        }

    }

    /**
     * There is one node per character, keyed by a one-character String. A null sonMap means the
     * node has no children yet.
     */
    static class TrieNode {
        /**
         * 统计经过此节点的单词数目，该节点被访问的频率
         */
        Integer num;

        /**
         * 标记该结点是否是一个串的结束
         */
        boolean isLeaf;


        Map<String, TrieNode> sonMap;

        public TrieNode() {
            this.num = 1;
            this.isLeaf = false;
            this.sonMap = null;
        }
    }

    static class ResultItem {
        int index;
        String str;
    }
    /**
     * m 当前匹配到的节点
     * s icon key
     * index 光标下标 用于计算 同样的前缀的不同词
     * list 所有匹配的词
     * sb 本次匹配已经走过的字符
     * @param m
     * @param s
     * @param list
     * @param sb
     */
    private void searchList(TrieNode m, String s, int index, List<ResultItem> list, StringBuffer sb){
        // Every stored word ending on this path is recorded, not just the longest. index minus the
        // matched length gives the start offset. For example, "飞机" matched from offset 3 reaches
        // index 5, and 5 - 2 = 3.
        if(m.isLeaf){
            ResultItem item = new ResultItem();
            item.str = sb.toString();
            item.index = index - item.str.length();
            list.add(item);
        }
        if(index < s.length()){
            String c = String.valueOf(s.charAt(index));
            if(m.sonMap != null){
                // 查找到子链中的第c个字符的词典
                TrieNode next = m.sonMap.get(c);
                if(next != null){
                    // 找到了
                    sb.append(c);
                    searchList(next, s, index+1, list, sb);
                }
            }
        }
    }

    /**
     * m 当前匹配到的节点
     * s icon key
     * index 光标下标
     * sb 本次匹配已经走过的字符
     * @param m
     * @param s
     * @param sb
     */
    private ResultItem searchFirst(TrieNode m, String s, int index, StringBuffer sb){
        // An item is returned at a node with no children, or at an isLeaf node when no longer match
        // follows. If "飞机" and "飞机场" are both stored, input "飞机x" returns "飞机" from that start.
        // With an empty trie, the root has no sonMap and "" is returned at once.
        if(m.sonMap == null){
            ResultItem item = new ResultItem();
            item.str = sb.toString();
            item.index = index - item.str.length();
            return item;
        }

        if(index < s.length()){
            String c = String.valueOf(s.charAt(index));
            if(m.sonMap != null){
                // 查找到子链中的第c个字符的词典
                TrieNode next = m.sonMap.get(c);
                if(next != null){
                    // 找到了
                    sb.append(c);
                    ResultItem item = searchFirst(next, s,index+1, sb);
                    if(item!=null) {
                        return item;
                    }
                    sb.setLength(sb.length() - 1);
                }
            }
        }
        if(m.isLeaf){
            ResultItem item = new ResultItem();
            item.str = sb.toString();
            item.index = index - item.str.length();
            return item;
        }
        return null;
    }
    /**
     * 匹配所有的前缀匹配中最长的返回
     * @param s
     * @return
     */
    public String matchLongAndLastest(String s) {
        // Each start offset is tried in turn, so matches are collected in order of start position.
        ArrayList<ResultItem> list = new ArrayList<ResultItem>();
        // 从第0个字符依次循环匹配
        for (int i = 0; i < s.length(); i++) {
            StringBuffer sb = new StringBuffer();
            searchList(root, s, i, list, sb);
        }
        if(list.size()>0){
            // 按长度升序排列，最长的排在最后
            Collections.sort(list, new Comparator<ResultItem>() {
                @Override
                public int compare(ResultItem o1, ResultItem o2) {
                    return o1.str.length() - o2.str.length();
                }
            });
            return list.get(list.size() - 1).str;
        }
        // Null is returned for an empty input or when no word occurs anywhere.
        return null;
    }

    /**
     * 匹配首个前缀正确的词返回
     * @param s
     * @return
     */
    public String matchFirst(String s) {
        // The scan stops at the first start offset whose path reaches a stored word.
        for (int i = 0; i < s.length(); i++) {
            ResultItem item = searchFirst(root, s, i,  new StringBuffer());
            if(item!=null){
                return item.str;
            }
        }
        return null;
    }

    /**
     * 替换 匹配的部分为指定字符
     * @param s
     * @return
     */
    public String replacesAll(String s,Character c) {
        ArrayList<ResultItem> list = new ArrayList<ResultItem>();

        // 从第0个字符依次循环匹配
        for (int i = 0; i < s.length(); i++) {
            StringBuffer sb = new StringBuffer();
            searchList(root, s, i, list, sb);
        }

        StringBuffer sb = new StringBuffer(s);
        // Overlapping matches are each overwritten in place. The result always has the same length
        // as s.
        for (ResultItem item : list) {
            for (int j = item.index; j < item.index+item.str.length(); j++) {
                sb.setCharAt(j, c);
            }
        }

        return sb.toString();
    }
    public static void main(String[] args) {
        Trie trie = new Trie();
        // The trailing full-width comma is not the split character, so it stays part of the last
        // key.
        String keys = "扎汗俄马尔,飞机场,飞机翼,fjall,fjeld,福建政府,福建船政d，";
        String[] keySplits = keys.split(",");
        for (String key : keySplits) {
            trie.insert(key);
        }
    }
}
