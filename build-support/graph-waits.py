import re,os,sys
# Keeps the hand-written Hilt graph compiling while screens of other parts wait under
# outside-build/: every graph line that names a class not yet in src/main/java is commented out
# with a //WAITS marker (inline: /*WAITS ...*/). Run from the project root after bringing classes
# back; it first restores every marked line, then marks again what is still missing.
root=os.getcwd()
files=[f'{root}/src/main/java/com/ellavio/admission/app/DaggerAdmissionApp_HiltComponents_SingletonC.java',
       f'{root}/src/main/java/com/ellavio/admission/app/AdmissionApp_HiltComponents.java']
def exists(fq):
    p=fq.replace('.','/')
    return any(os.path.exists(f'{root}/src/main/java/{p}{e}') for e in ('.kt','.java'))
for f in files:
    src=open(f).read()
    src=re.sub(r'(?m)^//WAITS ','',src)
    src=re.sub(r'/\*WAITS ([^*]*)\*/',r'\1',src)
    open(f,'w').write(src)
missing=set()
for f in files:
    for l in open(f):
        m=re.match(r'\s*import (com\.ellavio\.[\w.]+);',l)
        if m and not exists(m.group(1)): missing.add(m.group(1).split('.')[-1])
missing|=set(sys.argv[1:])
missing|=set(n[0].lower()+n[1:]+'Provider' for n in list(missing))|set(n[0].lower()+n[1:] for n in list(missing))
pat=re.compile(r'(?<![\w$])('+'|'.join(sorted(missing,key=len,reverse=True))+r')(?![\w$])') if missing else None
print('waiting:',sorted(missing))
M='//WAITS '
for f in files:
    src=open(f).read()
    # one .put per line in the map builders
    src=re.sub(r'\)\.put\(',')\n          .put(',src)
    src=re.sub(r'(\n\s*\.put\(.*\))\.build\(\)\);',lambda m: m.group(1)+'\n          .build());',src)
    L=src.split('\n')
    out=[None]*len(L); i=0
    done=set()
    def com(a,b):
        for k in range(a,b+1): done.add(k)
    while i<len(L):
        l=L[i]
        if i in done or not pat or not pat.search(l) or l.strip().startswith('//') or l.strip().startswith('*') or l.strip().startswith('/*'):
            i+=1; continue
        s=l.strip()
        if s.startswith('import '):
            com(i,i); i+=1; continue
        if re.search(r'\bclass \w+ .*implements', l) and s.endswith(','):
            # inline the first entry
            L[i]=pat.sub(lambda m: m.group(0),l)
            L[i]=re.sub(r'implements (\w+_GeneratedInjector),', lambda m: 'implements /*WAITS '+m.group(1)+',*/' if pat.search(m.group(1)) else m.group(0), l)
            i+=1; continue
        if re.match(r'case \d+:',s):
            j=i
            while j+1<len(L) and L[j+1].strip()!='': j+=1
            com(i,j); i=j+1; continue
        start=i
        if i>0 and L[i-1].rstrip().endswith('(') and (i-1) not in done: start=i-1
        # method / class block?
        j=start
        while not L[j].rstrip().endswith(('{',';',',','}','.class',')')) and j+1<len(L): j+=1
        if L[j].rstrip().endswith('{') and re.match(r'\s*(public|private|protected|static|abstract|final|interface|\w+<|\w+ \w+\()',L[start]):
            depth=0; k=start
            while True:
                depth+=L[k].count('{')-L[k].count('}')
                if depth==0 and k>=j: break
                k+=1
            # annotations above
            a=start
            while a>0 and re.match(r'\s*@\w+(\(.*\))?\s*$',L[a-1]): a-=1
            com(a,k); i=k+1; continue
        # statement: to ';' or ',' line end
        a=start
        while a>0 and re.match(r'\s*@\w+(\(.*\))?\s*$',L[a-1]): a-=1
        com(a,j); i=j+1
    for k in range(len(L)):
        if k in done: L[k]=M+L[k]
    open(f,'w').write('\n'.join(L))
