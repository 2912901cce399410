/*
 * Builds a RecyclerView list of banks grouped under letter headers. The constructor turns each
 * bank's short name, tagged with its index, into a pinyin key. It sorts the keys with
 * ContactComparator and interleaves one header row per first letter (or "#") with the bank rows
 * into resultList. Binding splits the stored "name,index" text back apart, so a click reports the
 * bank's index in the list passed to the constructor. getScrollPosition maps a letter to the row
 * of its header.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.CommonUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.BankData;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.Contact;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.ContactComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "ContactAdapter";
    /**
     * The position passed here is the bank's index in the constructor list, not the adapter
     * position of the clicked row.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The ordinals serve as view-type ints and are stored in each Contact, so reordering these
     * constants changes which layout a row gets.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<BankData> mList;
    private List<String> mContactList;
    /**
     * Flattened rows in display order: headers hold a single letter or "#", and bank rows hold
     * "shortname,index".
     */
    private List<Contact> resultList;
    /**
     * Header labels already emitted, in order; used both to avoid duplicate headers and to check
     * letters in getScrollPosition.
     */
    private List<String> characterList;
    public ContactAdapter(Context context, ArrayList<BankData> list){
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
        // resultList is filled here, before any RecyclerView call, because getItemCount,
        // getItemViewType and binding all read it.
        handleContact();
    }
    public class CharacterHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        CharacterHolder(View itemView){
            super(itemView);
            mTextView = itemView.findViewById(R.id.character);
        }
    }
    public class ContactHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        LinearLayout mLinearLayout;
        ContactHolder(View view){
            super(view);
            mTextView = view.findViewById(R.id.contact_name);
            mLinearLayout = view.findViewById(R.id.contact);
        }
    }
    private void handleContact(){
        mContactList = new ArrayList<>();
        Map<String,String> map = new HashMap<>();
        for(int i=0; i<mList.size(); i++){
            // Appending the index keeps each bank's original position through the sort, e.g. bank
            // 3 becomes "<shortname>,3".
            String bankKey = mList.get(i).getSbankshortname()+","+i;
            String pingyin = CommonUtils.getPingYin(bankKey);
            // The map sends each pinyin key back to the un-converted "shortname,index" text that
            // the row later displays.
            map.put(pingyin,bankKey);
            mContactList.add(pingyin);
        }
        // After this sort, keys whose first character is A-Z come before all others.
        Collections.sort(mContactList,new ContactComparator());
        resultList = new ArrayList<>();
        characterList = new ArrayList<>();
        for(int i=0; i<mContactList.size(); i++){
            String name = mContactList.get(i);
            // Locale.ENGLISH keeps the uppercasing independent of the device locale.
            String firstChar = (name.charAt(0)+"").toUpperCase(Locale.ENGLISH);
            if(!characterList.contains(firstChar)){
                // For a one-character string, hashCode equals that character's code, so 65..90
                // means A-Z. Every other first character is grouped under a single "#" header, and
                // since the sort puts those keys last, "#" follows all letter headers.
                if(firstChar.hashCode()>=65 && firstChar.hashCode()<=90){
                    characterList.add(firstChar);
                    resultList.add(new Contact(firstChar,ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
                }else{
                    if(!characterList.contains("#")){
                        characterList.add("#");
                        resultList.add(new Contact("#",ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
                    }
                }
            }
            //map的value
            resultList.add(new Contact(map.get(name),ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal()));
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Header rows use item_character and everything else uses item_contact, chosen by the
        // ordinal from getItemViewType.
        if(viewType==ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()){
            return new CharacterHolder(mLayoutInflater.inflate(R.layout.item_character,parent,false));
        }
        return new ContactHolder(mLayoutInflater.inflate(R.layout.item_contact,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,int position){
        if(holder instanceof CharacterHolder){
            ((CharacterHolder) holder).mTextView.setText(resultList.get(position).getmName());
        }
        else if(holder instanceof ContactHolder){
            String s1 = resultList.get(position).getmName();
            // The text before the first comma is shown; the rest is parsed as the original index.
            // For example, "ABC,3" displays "ABC" and clicks report 3.
            String s = s1.substring(0, s1.indexOf(","));
            final int pos = Integer.valueOf(s1.substring(s1.indexOf(",") + 1, s1.length()));
            ((ContactHolder) holder).mTextView.setText(s);
            ((ContactHolder) holder).mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mOnItemClickListener has to be set before a row can be clicked, because it
                    // is called here without a check.
                    mOnItemClickListener.onItemClick(((ContactHolder)holder).itemView,pos);
                }
            });
        }
    }
    @Override
    public int getItemViewType(int position){
        // This returns the ordinal stored in the Contact when handleContact built the row.
        return resultList.get(position).getmType();
    }
    @Override
    public int getItemCount(){
        return resultList==null?0:resultList.size();
    }
    /**
     * Returns the adapter position of the header whose label equals s (for example "B" or "#"), or
     * -1 when there is no such header, so a caller can jump to that section.
     */
    public int getScrollPosition(String s){
        if(characterList.contains(s)){
            for(int i=0; i<resultList.size(); i++){
                if(resultList.get(i).getmName().equals(s)){
                    return i;
                }
            }
        }
        return -1;
    }
}
