package app.vehicle.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ww.appcore.bean.AdapterBaseBean;

import com.ww.track.base.MListBaseHolder;

/**
 *
 *Description   :此类BaseBeanAdapter抽象类需要外部生成，用来创建holder。
 **/
public abstract class BaseBeanAdapter<T extends AdapterBaseBean<M>,M> extends BaseAdapter
{
   /**
    * Adapter over bean.list; count, items and positions all come from that list, so the bean and
    * its list must be non-null before the adapter is queried.
    */
   public T bean;

    public BaseBeanAdapter(T bean)
    {
        this.bean = bean;
    }

    public T getBean()
    {
        return bean;
    }

    @Override
    public int getCount()
    {
        return bean.list.size();
    }

    @Override
    public M getItem(int position)
    {
        return bean.list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        MListBaseHolder holder= null;
        if(convertView==null)
        {
            // A new holder is made only when there is no view to recycle; a recycled view must
            // carry its MListBaseHolder as its tag, or the cast below fails.
            holder=createHolder(position);
        }

        else
        {
            holder=(MListBaseHolder)convertView.getTag();
        }

        M data=getItem(position);
        holder.setData(data);
        // The holder's view is returned, so a fresh holder's view becomes the convertView handed
        // back next time.
        convertView=holder.getRootView();
        return convertView;
    }

    public abstract MListBaseHolder createHolder(int position);

}
